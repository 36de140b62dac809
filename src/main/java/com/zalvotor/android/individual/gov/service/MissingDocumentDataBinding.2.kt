/*
 * Supplies the MissingDocumentData held in an AddMissingDocumentDetailsFragmentArgs object as a
 * no-argument Kodein binding function.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentDataBinding(
        private val args: AddMissingDocumentDetailsFragmentArgs
) : (NoArgBindingKodein<*>) -> MissingDocumentData {

    /**
     * Ignores the Kodein receiver, so each call returns whatever args held when this binding was
     * built.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): MissingDocumentData = args.missingDocumentData
}
