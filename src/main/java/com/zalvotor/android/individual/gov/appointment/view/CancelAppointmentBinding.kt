/*
 * Builds a CancelAppointment use case inside a Kodein no-argument binding context by resolving the
 * IndividualRemote it needs from the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.cancel.usecase.CancelAppointment
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object CancelAppointmentBinding : (NoArgBindingKodein<*>) -> CancelAppointment {
    override fun invoke(receiver: NoArgBindingKodein<*>): CancelAppointment {
        // The explicit type lets the generic instance() infer which binding to fetch.
        val remote: IndividualRemote = receiver.dkodein.instance()
        return CancelAppointment(remote)
    }
}
