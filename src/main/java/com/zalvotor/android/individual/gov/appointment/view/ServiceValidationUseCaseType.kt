/*
 * Captures AsyncUseCase<IsServiceValid.Input, Unit> with its type arguments kept for Kodein
 * lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ServiceValidationUseCaseType : TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
