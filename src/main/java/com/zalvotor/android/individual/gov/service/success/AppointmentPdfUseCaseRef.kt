/*
 * Because this subclasses TypeReference, it keeps the generic arguments that erasure would drop,
 * so AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse> stays a distinct Kodein key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AppointmentPdfUseCaseRef : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
