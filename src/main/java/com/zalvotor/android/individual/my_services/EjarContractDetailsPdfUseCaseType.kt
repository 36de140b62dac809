/*
 * Kodein type token for the async use case that maps GetEjarContractPdfUseCase.Input to
 * PdfDownloadResponse.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class EjarContractDetailsPdfUseCaseType : TypeReference<AsyncUseCase<GetEjarContractPdfUseCase.Input, PdfDownloadResponse>>()
