package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Type token for [LogoutManager].
 */
object LogoutManagerReference : TypeReference<LogoutManager>()
