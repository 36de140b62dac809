/*
 * Kodein type key capturing AsyncUseCase<Unit, List<EjarContractSummaryModel>> with its generic
 * arguments, which erasure would otherwise drop.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RentalContractsContractsUseCaseType : TypeReference<AsyncUseCase<Unit, List<EjarContractSummaryModel>>>()
