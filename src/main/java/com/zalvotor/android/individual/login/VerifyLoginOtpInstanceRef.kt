package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import org.kodein.di.TypeReference

/** Type token for resolving [VerifyLoginOtp] in the OTP login module. **/
class VerifyLoginOtpInstanceRef : TypeReference<VerifyLoginOtp>()
