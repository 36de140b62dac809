package com.zalvotor.android.individual.login

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/** Type token for resolving [TokenExpiryTimer] in the OTP login module. **/
class TokenExpiryTimerInstanceRef : TypeReference<TokenExpiryTimer>()
