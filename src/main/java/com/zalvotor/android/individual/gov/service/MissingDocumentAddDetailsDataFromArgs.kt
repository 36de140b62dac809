/*
 * Adapts navigation arguments into a Kodein provider function. Each call ignores the binding
 * context and returns the MissingDocumentData carried by the args given at construction.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentAddDetailsDataFromArgs(
    private val args: AddMissingDocumentDetailsFragmentArgs
) : (NoArgBindingKodein<*>) -> MissingDocumentData {
    override fun invoke(kodein: NoArgBindingKodein<*>): MissingDocumentData = args.missingDocumentData
}
