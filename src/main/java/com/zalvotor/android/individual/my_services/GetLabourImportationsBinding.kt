/*
 * Kodein provider that builds a GetLabourImportations use case; each call constructs a new
 * instance around the IndividualRemote resolved through its own type token.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.GetLabourImportations
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetLabourImportationsBinding : (NoArgBindingKodein<*>) -> GetLabourImportations {
    /**
     * The null tag makes the lookup use the untagged IndividualRemote binding.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): GetLabourImportations =
        GetLabourImportations(
            kodein.dkodein.Instance(TT(GetLabourImportationsIndividualRemoteType()), null)
        )
}
