/*
 * Tells Kodein which individual services this module covers, as a one-element list holding only
 * MISSING_DOCUMENTS.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.bindings.NoArgBindingKodein

object IndividualServicesProvider : (NoArgBindingKodein<*>) -> List<IndividualService> {
    override fun invoke(kodein: NoArgBindingKodein<*>) =
        listOf(IndividualService.MISSING_DOCUMENTS)
}
