/*
 * Returns a Kodein type token for an AsyncUseCase that takes RejectQabulRequestUseCase.Input and
 * produces Unit, with the generic arguments kept by subclassing.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun InstanceRejectUseCaseType() = object: TypeReference<AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>>() {}
