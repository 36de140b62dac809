/*
 * Type token for AsyncUseCase<CancelVisaInput, VisaTransaction>; subclassing TypeReference keeps
 * both type arguments that erasure would drop at runtime.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.cancel.usecase.CancelVisaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CancelVisaAsyncUseCaseType :
    TypeReference<AsyncUseCase<CancelVisaInput, VisaTransaction>>()
