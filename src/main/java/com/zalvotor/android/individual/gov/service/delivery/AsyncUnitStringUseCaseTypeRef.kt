/*
 * Kodein type token for an async use case from Unit to String.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncUnitStringUseCaseTypeRef : TypeReference<AsyncUseCase<Unit, String>>()
