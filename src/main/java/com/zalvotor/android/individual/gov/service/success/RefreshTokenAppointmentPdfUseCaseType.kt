/*
 * Captures AsyncUseCase from GetAppointmentPdf.Input to PdfDownloadResponse as a Kodein type
 * reference, preserving both generic arguments against erasure for lookups by full type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenAppointmentPdfUseCaseType : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
