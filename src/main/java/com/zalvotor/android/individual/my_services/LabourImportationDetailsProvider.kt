/*
 * Creates a GetLabourImportaitonDetails use case for Kodein, injecting the untagged
 * IndividualRemote instance looked up from the receiver.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.profile.labour_importation.GetLabourImportaitonDetails
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object LabourImportationDetailsProvider : (NoArgBindingKodein<*>) -> GetLabourImportaitonDetails {
    override operator fun invoke(receiver: NoArgBindingKodein<*>): GetLabourImportaitonDetails {
        // The lookup runs on every invoke, not once when this object is created.
        val remote = receiver.dkodein.Instance(TT(IndividualRemoteType()), null)
        return GetLabourImportaitonDetails(remote)
    }
}
