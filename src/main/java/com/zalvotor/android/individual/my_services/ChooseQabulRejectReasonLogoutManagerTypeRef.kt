package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/**
 * Type token for the [LogoutManager] looked up in the choose Qabul reject reason module.
 */
class ChooseQabulRejectReasonLogoutManagerTypeRef : TypeReference<LogoutManager>()
