/*
 * Type token for an AsyncUseCase taking GetEjarContractDetailsUseCase.Input and producing
 * EjarContractDetails. @JvmSuppressWildcards keeps the result type free of a wildcard in the
 * captured signature.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class EjarContractRefreshDetailsUseCaseTypeRef :
    TypeReference<AsyncUseCase<GetEjarContractDetailsUseCase.Input, @JvmSuppressWildcards
    EjarContractDetails>>()
