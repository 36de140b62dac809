/*
 * Captures AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>, the same type that
 * RefreshPdfUseCaseType captures, keeping both arguments for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PdfUseCaseType : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
