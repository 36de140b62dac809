/*
 * Builds a GetMissingDocuments use case for a Kodein binding by resolving the IndividualRemote
 * bound for the type carried by ChooseDocumentIndividualRemoteType and handing it to the
 * constructor.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * [ChooseDocumentGetMissingDocumentsCreator] provides [GetMissingDocuments] class.
 */
object ChooseDocumentGetMissingDocumentsCreator :
        (NoArgBindingKodein<*>) -> GetMissingDocuments {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetMissingDocuments {
        // The null second argument is the tag, so only an untagged binding of that type is looked
        // up.
        val individualRemote = kodein.dkodein
                .Instance<IndividualRemote>(TT(ChooseDocumentIndividualRemoteType()), null)
        return GetMissingDocuments(individualRemote)
    }
}
