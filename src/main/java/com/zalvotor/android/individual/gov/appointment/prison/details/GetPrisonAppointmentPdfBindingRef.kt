/*
 * Keeps AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse> with both arguments in a
 * TypeReference, so Kodein can match it apart from other AsyncUseCase types.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class GetPrisonAppointmentPdfBindingRef: TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
