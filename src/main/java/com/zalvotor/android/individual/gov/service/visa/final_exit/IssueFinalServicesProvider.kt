/*
 * Singleton function object that fits a Kodein no-argument binding and supplies the list of
 * services.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.bindings.NoArgBindingKodein

object IssueFinalServicesProvider : (NoArgBindingKodein<Any?>) -> List<IndividualService> {

    /**
     * Ignores kodein and builds a new read-only list holding only VISA_FINAL_EXIT_ISSUE on each
     * call.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>): List<IndividualService> {
        return listOf(IndividualService.VISA_FINAL_EXIT_ISSUE)
    }
}
