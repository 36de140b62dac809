package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.ResendOtp
import org.kodein.di.TypeReference

/** Type token for the [ResendOtp] provider. **/
class ResendOtpProviderRef : TypeReference<ResendOtp>()
