/*
 * Type token for an AsyncUseCase taking GetEjarContractPdfUseCase.Input and producing
 * PdfDownloadResponse. @JvmSuppressWildcards keeps the result type free of a wildcard in the
 * captured signature.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class EjarContractBindPdfUseCaseTypeRef :
    TypeReference<AsyncUseCase<GetEjarContractPdfUseCase.Input, @JvmSuppressWildcards
    PdfDownloadResponse>>()
