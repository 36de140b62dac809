package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import org.kodein.di.TypeReference

/** Type token for binding [VerifyLoginOtp] in the OTP login module. **/
class VerifyLoginOtpBindRef : TypeReference<VerifyLoginOtp>()
