/*
 * Kodein provider that ignores its container and returns a fixed list of two individual services.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.bindings.NoArgBindingKodein

internal class ServicesListProvider : (NoArgBindingKodein<*>) -> List<IndividualService> {
    override fun invoke(kodein: NoArgBindingKodein<*>): List<IndividualService> {
        // The order is fixed, with civil-affairs appointments first and documents replacement
        // second. A new list is built on every call.
        return listOf(
            IndividualService.APPOINTMENTS_CIVIL_AFFAIRS,
            IndividualService.DOCUMENTS_REPLACEMENT
        )
    }

    companion object {
        /**
         * One shared stateless provider instance serves all bindings.
         */
        val instance = ServicesListProvider()
    }
}
