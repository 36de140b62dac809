/*
 * Passes the Input's sector, anonymity flag and appointment id to
 * IndividualRemote.getAppointmentPdf and returns its Outcome unchanged, adding no mapping or error
 * handling of its own.
 */
package com.zalvotor.android.individual.gov.appointment.success.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

/**
 * A unit of work that fetches the PDF file for the appointment passed via input.
 */
class GetAppointmentPdf(private val individualRemote: IndividualRemote) :
    AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>() {

    override suspend fun run(input: Input): Outcome<PdfDownloadResponse> {
        return individualRemote.getAppointmentPdf(input.sector, input.isAnonymous,input.appointmentId)
    }

    /**
     * The constructor takes the id first, but run passes it last, after sector and the flag.
     */
    class Input(val appointmentId: String,val sector: Sector, val isAnonymous: Boolean)
}
