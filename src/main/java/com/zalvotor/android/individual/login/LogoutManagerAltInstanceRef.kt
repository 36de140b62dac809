package com.zalvotor.android.individual.login

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/** Second type token for resolving [LogoutManager] in the OTP login module. **/
class LogoutManagerAltInstanceRef : TypeReference<LogoutManager>()
