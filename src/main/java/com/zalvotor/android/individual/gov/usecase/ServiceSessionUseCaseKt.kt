/*
 * Builds a ServiceSessionUseCase from the Kodein context for the given use case and services,
 * taking the validator's two dependencies and the validation input's second argument from
 * instance(), so the binding must supply these types.
 */
@file:JvmName("ServiceSessionUseCaseKt")

package com.zalvotor.android.individual.gov.usecase

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

fun <I, R> NoArgBindingKodein<*>.refreshServiceSessionWith(
    useCase: AsyncUseCase<I, R>,
    services: List<IndividualService>
): ServiceSessionUseCase<I, R> {
    val serviceValidator = IsServiceValid(instance(), instance())

    val serviceInput = IsServiceValid.Input(
        services,
        instance()
    )
    return ServiceSessionUseCase(useCase, serviceValidator, serviceInput)
}
