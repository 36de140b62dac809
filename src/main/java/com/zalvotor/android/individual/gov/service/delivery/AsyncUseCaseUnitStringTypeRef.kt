/*
 * Kodein type token that keeps the full generic type AsyncUseCase<Unit, String>.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AsyncUseCaseUnitStringTypeRef : TypeReference<AsyncUseCase<Unit, String>>()
