/*
 * Kodein type token for the async use case mapping GetAppointmentPdf.Input to a
 * PdfDownloadResponse; subclassing preserves both generic arguments at runtime.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetAppointmentPdfUseCaseBindingType :
        TypeReference<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>()
