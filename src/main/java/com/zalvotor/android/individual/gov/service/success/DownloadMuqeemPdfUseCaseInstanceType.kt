/*
 * Captures AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse> as a Kodein type token, the
 * same generic type that DownloadMuqeemPdfUseCaseType and DownloadMuqeemPdfRefreshUseCaseType
 * capture.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdfInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DownloadMuqeemPdfUseCaseInstanceType :
    TypeReference<AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>>()
