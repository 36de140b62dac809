/*
 * Builds a GetFurijatBill whose only dependency, an IndividualRemote, comes from the binding's
 * direct Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object ValidateBillNumberGetFurijatBillFactory :
    (NoArgBindingKodein<*>) -> GetFurijatBill {
    override fun invoke(receiver: NoArgBindingKodein<*>): GetFurijatBill {
        // A null tag asks Kodein for the untagged IndividualRemote binding.
        val remote = receiver.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)

        return GetFurijatBill(remote)
    }
}
