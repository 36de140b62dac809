/*
 * Kodein type token for the async use case that takes an IsServiceValid.Input and returns Unit.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncIsServiceValidInputUseCaseTypeRef : TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
