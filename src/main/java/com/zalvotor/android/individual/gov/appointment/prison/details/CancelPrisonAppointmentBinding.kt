/*
 * Builds a CancelPrisonAppointment for the container: each invocation resolves IndividualRemote
 * from the receiver's direct Kodein and passes it to the use case constructor.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object CancelPrisonAppointmentBinding : (NoArgBindingKodein<*>) -> CancelPrisonAppointment {

    override fun invoke(receiver: NoArgBindingKodein<*>): CancelPrisonAppointment {
        // A null tag selects the untagged binding; if none is bound, Kodein throws before any use
        // case exists.
        val remote: IndividualRemote =
            receiver.dkodein.Instance(TT(CancelPrisonAppointmentBindingRemoteType()), null)
        return CancelPrisonAppointment(remote)
    }
}
