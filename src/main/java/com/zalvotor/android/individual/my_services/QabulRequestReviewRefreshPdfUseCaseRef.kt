/*
 * Records AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse> for Kodein, keeping
 * both arguments so it is matched apart from other AsyncUseCase bindings.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewRefreshPdfUseCaseRef: TypeReference<AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>>()
