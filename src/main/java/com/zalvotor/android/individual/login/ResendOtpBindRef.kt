package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.ResendOtp
import org.kodein.di.TypeReference

/** Type token for binding [ResendOtp] in the OTP login module. **/
class ResendOtpBindRef : TypeReference<ResendOtp>()
