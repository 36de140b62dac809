/*
 * Captures the full type AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse> as a Kodein
 * type token; subclassing TypeReference keeps the generic arguments that erasure would drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AppointmentPdfUseCaseType : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
