/*
 * Kodein type token for an AsyncUseCase that takes an AcceptOrRejectServiceAuthorization.Input and
 * returns Unit; subclassing TypeReference keeps both generic arguments at runtime.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

internal class AsyncUseCaseAcceptOrRejectType :
    TypeReference<AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>>()
