package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import org.kodein.di.TypeReference

/** Type token for binding [GetMobileNumber] in the OTP login module. **/
class GetMobileNumberBindRef : TypeReference<GetMobileNumber>()
