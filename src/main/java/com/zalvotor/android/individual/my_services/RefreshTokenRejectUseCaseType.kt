/*
 * Returns a Kodein type token for an AsyncUseCase that consumes RejectQabulRequestUseCase.Input
 * and yields Unit, keeping the generic arguments at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun RefreshTokenRejectUseCaseType() = object: TypeReference<AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>>() {}
