package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing keeps both type arguments at runtime, so lookups match this exact type.
 */
internal class ValidateBillNumberUseCaseType :
    TypeReference<AsyncUseCase<GetFurijatBill.Input, FurijatBill>>()
