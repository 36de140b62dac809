/*
 * Kodein type token for the AsyncUseCase from GetPrisonAppointmentPdf.Input to
 * PdfDownloadResponse, keeping both type arguments.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonPdfUseCaseRefreshType :
    TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
