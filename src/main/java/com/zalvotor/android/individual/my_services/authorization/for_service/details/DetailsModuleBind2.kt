/*
 * Kodein type token for AsyncUseCase<IsServiceValid.Input, Unit>. Subclassing TypeReference keeps
 * its generic arguments at runtime.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class DetailsModuleBind2:
        TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
