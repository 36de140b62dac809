/*
 * Kodein type token for a use case that takes IsServiceValid.Input and returns Unit, so its result
 * carries no value.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class IsServiceValidUseCaseRef :
    TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
