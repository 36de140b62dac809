/*
 * Kodein type token for AsyncUseCase over IsServiceValid.Input and Unit; the subclass keeps the
 * generic arguments past erasure.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AsyncUseCaseIsServiceValidTypeRef : TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>()
