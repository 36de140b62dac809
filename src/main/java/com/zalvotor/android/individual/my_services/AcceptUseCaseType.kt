/*
 * Kodein type token for the async use case that takes an AcceptQabulRequestUseCase.Input and
 * yields Unit.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.AcceptQabulRequestUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AcceptUseCaseType : TypeReference<AsyncUseCase<AcceptQabulRequestUseCase.Input, Unit>>()
