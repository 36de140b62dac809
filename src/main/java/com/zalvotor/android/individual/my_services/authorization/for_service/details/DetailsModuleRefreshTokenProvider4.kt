/*
 * Kodein type token for AsyncUseCase<IsServiceValid.Input, Unit>, the same generic type that
 * DetailsModuleBind2 describes.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

internal class DetailsModuleRefreshTokenProvider4:
        TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
