/*
 * Kodein type token for the async use case that takes IsServiceValid.Input and produces Unit,
 * meaning no result value.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.Unit
import org.kodein.di.TypeReference

class ServiceValidationInputUseCaseRef :
    TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
