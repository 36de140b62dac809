/*
 * Keeps the full generic type AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse> at runtime,
 * which a plain class literal would erase, so Kodein can resolve that exact binding.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class DownloadVisaPdfAsyncUseCaseProviderType :
		TypeReference<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>() {}
