/*
 * Provides GetPrisonAppointmentPdf instances: each invocation fetches the untagged
 * IndividualRemote from the receiver's direct Kodein and hands it to a new use case.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetPrisonAppointmentPdfBinding : (NoArgBindingKodein<*>) -> GetPrisonAppointmentPdf {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetPrisonAppointmentPdf {
        // Null tag means the untagged IndividualRemote; Kodein throws if it is unbound.
        val remote: IndividualRemote =
            receiver.dkodein.Instance(TT(GetPrisonAppointmentPdfBindingRemoteType()), null)
        return GetPrisonAppointmentPdf(remote)
    }
}
