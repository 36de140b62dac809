/*
 * Captures AsyncUseCase<GetFurijatBill.Input, FurijatBill> as a Kodein type reference, keeping the
 * nested input type in the generic signature.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ValidateBillNumberUseCaseType :
    TypeReference<AsyncUseCase<GetFurijatBill.Input, FurijatBill>>()
