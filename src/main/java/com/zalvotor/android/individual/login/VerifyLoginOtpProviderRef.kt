package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import org.kodein.di.TypeReference

/** Type token for the [VerifyLoginOtp] provider. **/
class VerifyLoginOtpProviderRef : TypeReference<VerifyLoginOtp>()
