/*
 * Builds a GetTravellingRecords use case from the IndividualRemote that Kodein resolves. It is
 * shaped as a function object so that it can be passed as a binding's creation lambda.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.profile.travel.records.usecases.GetTravellingRecords
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetTravellingRecordsFactory : (NoArgBindingKodein<*>) -> GetTravellingRecords {

    override fun invoke(instance: NoArgBindingKodein<*>): GetTravellingRecords {
        // The null tag selects the untagged binding. If nothing is bound for this type, Kodein
        // throws when the factory runs.
        val remote: IndividualRemote =
            instance.dkodein.Instance(TT(IndividualRemoteType()), null)
        return GetTravellingRecords(
            remote
        )
    }
}
