/*
 * Builds a GetAppointmentPdf use case inside a Kodein no-argument binding context, taking its
 * IndividualRemote from the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetAppointmentPdfBinding : (NoArgBindingKodein<*>) -> GetAppointmentPdf {
    override fun invoke(receiver: NoArgBindingKodein<*>): GetAppointmentPdf {
        // The declared type drives the generic instance() lookup.
        val remote: IndividualRemote = receiver.dkodein.instance()
        return GetAppointmentPdf(remote)
    }
}
