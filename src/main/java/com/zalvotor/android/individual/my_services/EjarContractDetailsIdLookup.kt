/*
 * Reads the contract id from a navigation Bundle each time it is invoked, and ignores the Kodein
 * context it receives.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class EjarContractDetailsIdLookup(
    val bundle: Bundle,
) : (NoArgBindingKodein<*>) -> String {

    /**
     * fromBundle parses the bundle captured at construction on every call, so the result follows
     * the bundle's current contents.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): String = EjarContractDetailsFragmentArgs.fromBundle(bundle).contractId
}
