package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

/* Use-case binding */

internal class DetailsModuleRefreshTokenProvider2:
        TypeReference<AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>>()
