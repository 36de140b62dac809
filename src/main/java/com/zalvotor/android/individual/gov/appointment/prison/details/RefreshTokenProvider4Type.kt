/*
 * Type token for AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>, the same
 * generic type captured by Binding10Type6.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenProvider4Type : TypeReference<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>()
