/*
 * Builds a GetCivilAffairsAppointments use case inside a Kodein binding. It resolves an
 * IndividualRemote through the CivilAffairsRemoteType key with a null tag and passes that remote
 * to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetCivilAffairsAppointments
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object CivilAffairsAppointmentsProvider :
    (NoArgBindingKodein<*>) -> GetCivilAffairsAppointments {

    override fun invoke(provider: NoArgBindingKodein<*>): GetCivilAffairsAppointments {
        val remote: IndividualRemote = provider.dkodein.Instance(
                    TT(CivilAffairsRemoteType()),
                    null
                )
        return GetCivilAffairsAppointments(remote)
    }
}
