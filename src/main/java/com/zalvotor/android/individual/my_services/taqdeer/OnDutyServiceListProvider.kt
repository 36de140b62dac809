/*
 * Supplies a one-element list holding IndividualService.SHAHEED_ON_DUTY, as a Kodein binding
 * function.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.bindings.NoArgBindingKodein

class OnDutyServiceListProvider : (NoArgBindingKodein<Any?>) -> List<IndividualService>{
    /**
     * Needs nothing from the binding context. listOf gives a read-only list with exactly one
     * entry.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>): List<IndividualService> = listOf(IndividualService.SHAHEED_ON_DUTY)
    companion object {
        // Holds one shared function object for reuse across registrations.
        val instance: OnDutyServiceListProvider = OnDutyServiceListProvider()
    }
}
