/*
 * Builds a GetPassportAppointments use case inside a Kodein binding. It resolves an
 * IndividualRemote through the PassportAppointmentsRemoteType key with a null tag and passes that
 * remote to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetPassportAppointments
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object PassportAppointmentsProvider :
    (NoArgBindingKodein<*>) -> GetPassportAppointments {

    override fun invoke(provider: NoArgBindingKodein<*>): GetPassportAppointments {
        val remote: IndividualRemote = provider.dkodein.Instance(
                    TT(PassportAppointmentsRemoteType()),
                    null
                )
        return GetPassportAppointments(remote)
    }
}
