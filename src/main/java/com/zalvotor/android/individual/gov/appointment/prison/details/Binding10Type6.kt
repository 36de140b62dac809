/*
 * Preserves AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>, which erasure would
 * reduce to a raw AsyncUseCase; RefreshTokenProvider4Type names the identical type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class Binding10Type6 : TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
