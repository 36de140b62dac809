/*
 * Creates GetFamilyCardDeliveryPreInfo around the IndividualRemote resolved, untagged, from the
 * Kodein container. Being a function of NoArgBindingKodein, it can serve directly as a binding
 * creator and builds a new instance on every call.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.family_card.usecase.GetFamilyCardDeliveryPreInfo
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetFamilyCardDeliveryPreInfoProvider :
    (NoArgBindingKodein<*>) -> GetFamilyCardDeliveryPreInfo {
    override fun invoke(binding: NoArgBindingKodein<*>): GetFamilyCardDeliveryPreInfo {
        val remote: IndividualRemote =
            binding.dkodein.Instance(TT(FamilyCardPreInfoIndividualRemoteRef()), null)

        return GetFamilyCardDeliveryPreInfo(remote)
    }
}
