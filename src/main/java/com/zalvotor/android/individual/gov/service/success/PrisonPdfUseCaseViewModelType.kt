/*
 * Kodein type token with the same AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>
 * type as the refresh token.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonPdfUseCaseViewModelType :
    TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
