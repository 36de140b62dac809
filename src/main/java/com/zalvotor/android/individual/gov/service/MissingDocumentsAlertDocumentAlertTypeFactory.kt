/*
 * Turns MissingDocumentsAlertFragmentArgs into a Kodein provider. Each invocation ignores the
 * binding context and returns the args' documentAlertType, so the value follows whatever
 * navigation arguments were supplied at construction.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentsAlertDocumentAlertTypeFactory(
    private val args: MissingDocumentsAlertFragmentArgs
) : (NoArgBindingKodein<*>) -> DocumentAlertType {
    override fun invoke(kodein: NoArgBindingKodein<*>): DocumentAlertType =
        args.documentAlertType
}
