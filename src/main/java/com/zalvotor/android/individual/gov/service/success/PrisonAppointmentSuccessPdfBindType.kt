/*
 * Captures AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse> with both type
 * arguments intact, which a class literal would erase, so lookups can key on the full generic
 * type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessPdfBindType :
    TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
