/*
 * Supplies a String binding from navigation arguments. Each invoke parses the bundle given at
 * construction into VisitVisaDetailsFragmentArgs and returns its borderId. The container is never
 * consulted.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class VisitVisaBorderIdFactory(private val bundle: Bundle) : (NoArgBindingKodein<Any>) -> String {
    override fun invoke(bk: NoArgBindingKodein<Any>): String {
        return VisitVisaDetailsFragmentArgs.fromBundle(bundle).borderId
    }
}
