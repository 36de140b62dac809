/*
 * Captures AsyncUseCase<Unit, List<EjarContractSummaryModel>> as a Kodein key, with both type
 * arguments kept at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase

import kotlin.Unit

import org.kodein.di.TypeReference

class RentalContractsRefreshListUseCaseRef : TypeReference<AsyncUseCase<Unit, List<EjarContractSummaryModel>>>()
