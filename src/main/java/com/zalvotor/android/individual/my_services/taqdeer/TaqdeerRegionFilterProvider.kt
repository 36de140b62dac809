/*
 * Returns the constant LookupFilter.TAQDEER_REGION from a Kodein binding function, without reading
 * the binding context.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.LookupFilter
import org.kodein.di.bindings.NoArgBindingKodein

class TaqdeerRegionFilterProvider : (NoArgBindingKodein<Any?>) -> LookupFilter{
    override fun invoke(binding: NoArgBindingKodein<Any?>): LookupFilter = LookupFilter.TAQDEER_REGION
    companion object {
        /**
         * Holds one shared function object so that registrations reuse it.
         */
        val instance: TaqdeerRegionFilterProvider = TaqdeerRegionFilterProvider()
    }
}
