/*
 * Names AsyncUseCase from DownloadVisaPdfInput to PdfDownloadResponse as a Kodein type token,
 * keeping both generic arguments.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisaPdfUseCaseReference : TypeReference<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>()
