/*
 * Kodein type token for AsyncUseCase<IsServiceValid.Input, Unit>, the same generic type as
 * IsServiceValidUseCaseTokenType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class IsServiceValidUseCaseBindingType : TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
