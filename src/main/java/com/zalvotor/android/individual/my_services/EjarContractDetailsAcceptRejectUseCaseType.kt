/*
 * Kodein type token for an async use case that takes AcceptOrRejectEjarContractUseCase.Input and
 * returns Unit.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.usecases.AcceptOrRejectEjarContractUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class EjarContractDetailsAcceptRejectUseCaseType : TypeReference<AsyncUseCase<AcceptOrRejectEjarContractUseCase.Input, Unit>>()
