/*
 * Supplies a one-element list holding IndividualService.TAQDEER, as a Kodein binding function.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.bindings.NoArgBindingKodein

class TaqdeerServiceListProvider : (NoArgBindingKodein<Any?>) -> List<IndividualService>{
    /**
     * Builds a read-only list with exactly one entry and ignores the binding context.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>): List<IndividualService> = listOf(IndividualService.TAQDEER)
    companion object {
        // Holds one shared function object for reuse across registrations.
        val instance: TaqdeerServiceListProvider = TaqdeerServiceListProvider()
    }
}
