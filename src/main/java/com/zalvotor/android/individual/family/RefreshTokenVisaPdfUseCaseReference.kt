/*
 * Names AsyncUseCase from DownloadVisaPdfInput to PdfDownloadResponse as a Kodein type token. This
 * is the same type that VisaPdfUseCaseReference captures.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenVisaPdfUseCaseReference : TypeReference<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>()
