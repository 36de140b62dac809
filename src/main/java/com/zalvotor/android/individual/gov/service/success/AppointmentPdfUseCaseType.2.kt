package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the generic arguments, which erasure would otherwise drop.
 */
class AppointmentPdfUseCaseType : TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
