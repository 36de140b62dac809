/*
 * Kodein type token for an AsyncUseCase that takes an IsServiceValid.Input and returns Unit, with
 * its generics kept through the subclass.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

internal class AsyncUseCaseIsServiceValidType :
    TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
