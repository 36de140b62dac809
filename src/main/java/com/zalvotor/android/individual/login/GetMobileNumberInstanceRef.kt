package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import org.kodein.di.TypeReference

/** Type token for resolving [GetMobileNumber] in the OTP login module. **/
class GetMobileNumberInstanceRef : TypeReference<GetMobileNumber>()
