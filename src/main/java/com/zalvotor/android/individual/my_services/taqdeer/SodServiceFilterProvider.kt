/*
 * Returns the constant LookupFilter.SOD_SERVICE from a Kodein binding function and never reads the
 * binding context.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.LookupFilter
import org.kodein.di.bindings.NoArgBindingKodein

class SodServiceFilterProvider : (NoArgBindingKodein<Any?>) -> LookupFilter{
    override fun invoke(binding: NoArgBindingKodein<Any?>): LookupFilter = LookupFilter.SOD_SERVICE
    companion object {
        /**
         * Holds one shared function object for reuse.
         */
        val instance: SodServiceFilterProvider = SodServiceFilterProvider()
    }
}
