/*
 * Fetches the PDF download response for one prison appointment. The prisoner id and appointment id
 * come from Input and go to the remote in that order, and the remote's Outcome is returned without
 * change.
 */
package com.zalvotor.android.individual.gov.appointment.prison.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetPrisonAppointmentPdf(private val individualRemote: IndividualRemote) :
    AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>() {

    class Input(val prisonerId: String, val appointmentId: String)

    override suspend fun run(input: Input): Outcome<PdfDownloadResponse> {
        return individualRemote.getPrisonAppointmentPdf(input.prisonerId, input.appointmentId)
    }
}
