/*
 * Type token for the PDF use case that turns a GetQabulRequestPdfUseCase.Input into a
 * PdfDownloadResponse; the review view model factory resolves it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class PdfUseCaseType : TypeReference<AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>>()
