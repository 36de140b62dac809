package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.otp.OtpLoginViewModel
import org.kodein.di.TypeReference

/** Type token for the [OtpLoginViewModel] provider. **/
class OtpLoginViewModelProviderRef : TypeReference<OtpLoginViewModel>()
