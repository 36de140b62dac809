/*
 * Singleton function object that fits a Kodein no-argument binding and supplies the
 * VisaResources.IssueFinal value.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import org.kodein.di.bindings.NoArgBindingKodein

object IssueFinalResourcesProvider :
    (NoArgBindingKodein<Any?>) -> VisaResources.IssueFinal {

    /**
     * The kodein argument goes unused, so every call returns that same VisaResources.IssueFinal
     * value.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>): VisaResources.IssueFinal {
        return VisaResources.IssueFinal
    }
}
