/*
 * Returns a Kodein type token for an AsyncUseCase that takes a RejectQabulRequestUseCase.Input and
 * yields Unit, with the anonymous subclass keeping both generic arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindRejectUseCaseType() = object: TypeReference<AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>>() {}
