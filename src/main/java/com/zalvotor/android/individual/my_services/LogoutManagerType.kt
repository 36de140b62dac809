package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Type key for looking up the LogoutManager binding.
 */
class LogoutManagerType : TypeReference<LogoutManager>()
