/*
 * Exposes the Int documentName from MissingDocumentsAlertFragmentArgs as a Kodein provider
 * function. The binding context is unused, and each call rereads the stored args.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentsAlertDocumentNameFactory(
    private val args: MissingDocumentsAlertFragmentArgs
) : (NoArgBindingKodein<*>) -> Int {
    override fun invoke(kodein: NoArgBindingKodein<*>): Int =
        args.documentName
}
