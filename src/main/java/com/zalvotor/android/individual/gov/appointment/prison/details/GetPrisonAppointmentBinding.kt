/*
 * Provides GetPrisonAppointment instances: each invocation fetches the untagged IndividualRemote
 * from the receiver's direct Kodein and wraps it in a new use case.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetPrisonAppointmentBinding : (NoArgBindingKodein<*>) -> GetPrisonAppointment {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetPrisonAppointment {
        // Null tag means the untagged IndividualRemote; Kodein throws if it is unbound.
        val remote: IndividualRemote =
            receiver.dkodein.Instance(TT(GetPrisonAppointmentBindingRemoteType()), null)
        return GetPrisonAppointment(remote)
    }
}
