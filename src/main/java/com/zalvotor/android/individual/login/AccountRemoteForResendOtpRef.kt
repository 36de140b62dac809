package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/** Type token for resolving [AccountRemote] when building the resend OTP use case. **/
class AccountRemoteForResendOtpRef : TypeReference<AccountRemote>()
