/*
 * Kodein type token for AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>. Subclassing
 * TypeReference keeps both generic arguments visible at runtime despite erasure.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class DetailsModuleBind1: TypeReference<AsyncUseCase<AcceptOrRejectServiceAuthorization.Input,
        Unit>>()
