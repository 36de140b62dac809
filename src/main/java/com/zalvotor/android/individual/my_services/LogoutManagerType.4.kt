package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Type token for resolving LogoutManager from the container.
 */
class LogoutManagerType : TypeReference<LogoutManager>()
