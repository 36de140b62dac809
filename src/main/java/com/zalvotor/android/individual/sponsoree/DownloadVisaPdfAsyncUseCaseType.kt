/*
 * Captures AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>, the same generic type as
 * DownloadVisaPdfAsyncUseCaseProviderType, as a Kodein type token.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class DownloadVisaPdfAsyncUseCaseType : TypeReference<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>() {}
