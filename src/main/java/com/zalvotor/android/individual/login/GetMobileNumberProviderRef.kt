package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import org.kodein.di.TypeReference

/** Type token for the [GetMobileNumber] provider. **/
class GetMobileNumberProviderRef : TypeReference<GetMobileNumber>()
