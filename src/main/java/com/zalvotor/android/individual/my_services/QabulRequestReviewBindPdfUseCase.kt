/*
 * Captures the AsyncUseCase taking GetQabulRequestPdfUseCase.Input and yielding
 * PdfDownloadResponse, keeping both type arguments for Kodein matching.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindPdfUseCase: TypeReference<AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>>()
