package com.zalvotor.android.individual.login

import com.zenrenex.data.repository.AccountConfigurationRepository
import org.kodein.di.TypeReference

/** Type token for resolving [AccountConfigurationRepository] in the OTP login module. **/
class AccountConfigurationRepositoryInstanceRef : TypeReference<AccountConfigurationRepository>()
