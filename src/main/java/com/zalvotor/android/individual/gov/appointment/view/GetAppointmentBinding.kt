/*
 * Stateless Kodein provider that builds GetAppointment from the IndividualRemote resolved by type
 * token.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetAppointmentBinding : (NoArgBindingKodein<*>) -> GetAppointment {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetAppointment {
        // A new GetAppointment is constructed on every invocation.
        return GetAppointment(
            kodein.dkodein.Instance(TT(GetAppointmentIndividualRemoteType()))
        )
    }

}
