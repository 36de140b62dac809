/*
 * Captures the full generic type AsyncUseCase<Unit, List<QabulRequest>>, which erasure would
 * otherwise lose, as a Kodein lookup key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequest
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

class QabulRequestsListUseCaseRef : TypeReference<AsyncUseCase<Unit, List<QabulRequest>>>()
