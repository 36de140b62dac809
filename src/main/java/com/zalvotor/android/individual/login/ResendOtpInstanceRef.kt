package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.ResendOtp
import org.kodein.di.TypeReference

/** Type token for resolving [ResendOtp] in the OTP login module. **/
class ResendOtpInstanceRef : TypeReference<ResendOtp>()
