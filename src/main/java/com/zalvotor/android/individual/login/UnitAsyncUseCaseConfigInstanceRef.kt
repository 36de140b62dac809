package com.zalvotor.android.individual.login

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ConfigurationKey
import org.kodein.di.TypeReference

/** Type token for resolving the configuration use case in the OTP login module. **/
class UnitAsyncUseCaseConfigInstanceRef : TypeReference<AsyncUseCase<Unit, Map<ConfigurationKey, String>>>()
