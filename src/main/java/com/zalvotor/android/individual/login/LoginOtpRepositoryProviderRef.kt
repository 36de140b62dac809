package com.zalvotor.android.individual.login

import com.zenrenex.data.repository.LoginOtpRepository
import org.kodein.di.TypeReference

/** Type token for the [LoginOtpRepository] provider. **/
class LoginOtpRepositoryProviderRef : TypeReference<LoginOtpRepository>()
