/*
 * Singleton function object that fits a Kodein no-argument binding and supplies
 * ServiceResourceProvider.IssueFinalVisa.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama.ServiceResourceProvider
import org.kodein.di.bindings.NoArgBindingKodein

object IssueFinalVisaProvider :
    (NoArgBindingKodein<Any?>) -> ServiceResourceProvider.IssueFinalVisa {

    /**
     * Uses nothing from the binding context, so every call returns the same IssueFinalVisa value
     * whatever scope resolves it.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>): ServiceResourceProvider.IssueFinalVisa {
        return ServiceResourceProvider.IssueFinalVisa
    }
}
