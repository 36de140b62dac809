package com.zalvotor.android.individual.login

import com.zenrenex.data.repository.LoginOtpRepository
import org.kodein.di.TypeReference

/** Type token for resolving [LoginOtpRepository] in the OTP login module. **/
class LoginOtpRepositoryInstanceRef : TypeReference<LoginOtpRepository>()
