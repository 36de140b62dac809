/*
 * Kodein type token for a use case that takes Unit and returns a String.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UnitToStringUseCaseRef : TypeReference<AsyncUseCase<Unit, String>>()
