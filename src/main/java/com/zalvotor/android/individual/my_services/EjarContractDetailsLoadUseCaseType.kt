/*
 * Kodein type token for the async use case that maps GetEjarContractDetailsUseCase.Input to
 * EjarContractDetails.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class EjarContractDetailsLoadUseCaseType : TypeReference<AsyncUseCase<GetEjarContractDetailsUseCase.Input, EjarContractDetails>>()
