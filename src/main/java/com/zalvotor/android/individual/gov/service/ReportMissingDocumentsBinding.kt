/*
 * Builds a ReportMissingDocuments use case for a no-argument Kodein binding and takes its
 * IndividualRemote from the binding's container on each call.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReportMissingDocumentsBinding : (NoArgBindingKodein<*>) -> ReportMissingDocuments {

    override fun invoke(receiver: NoArgBindingKodein<*>): ReportMissingDocuments {
        // Passing null as the tag means the untagged IndividualRemote binding is the one resolved.
        val remote: IndividualRemote = receiver.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)

        return ReportMissingDocuments(remote)
    }
}
