package com.zalvotor.android.individual.login

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

/** Type token for resolving [LogoutManager] in the OTP login module. **/
class LogoutManagerInstanceRef : TypeReference<LogoutManager>()
