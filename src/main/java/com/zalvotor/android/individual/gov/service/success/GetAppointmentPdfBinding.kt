/*
 * Kodein binding function that builds GetAppointmentPdf around an IndividualRemote taken from the
 * receiver's container each time it is invoked.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetAppointmentPdfBinding : (NoArgBindingKodein<*>) -> GetAppointmentPdf {
    override fun invoke(receiver: NoArgBindingKodein<*>): GetAppointmentPdf {
        // The null tag selects the untagged IndividualRemote binding, and every call returns a new
        // GetAppointmentPdf.
        return GetAppointmentPdf(
            receiver.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        )
    }
}
