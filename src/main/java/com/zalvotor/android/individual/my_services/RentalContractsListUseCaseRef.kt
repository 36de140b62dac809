/*
 * Captures AsyncUseCase<Unit, List<EjarContractSummaryModel>> with its type arguments intact, so
 * Kodein can key bindings on it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

class RentalContractsListUseCaseRef : TypeReference<AsyncUseCase<Unit, List<EjarContractSummaryModel>>>()
