/*
 * Creates MissingDocumentsAlertViewModel for a Kodein binding by combining navigation arguments
 * with container lookups. The document type and summary come straight from the stored args, and
 * the remaining three values are resolved from untagged bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentsAlertViewModelFactory(
    private val args: MissingDocumentsAlertFragmentArgs
) : (NoArgBindingKodein<*>) -> MissingDocumentsAlertViewModel {

    override fun invoke(kodein: NoArgBindingKodein<*>): MissingDocumentsAlertViewModel =
        MissingDocumentsAlertViewModel(
                args.missingDocumentType,
                kodein.dkodein.InstanceOrNull(TT(MissingDocumentsAlertFactoryIntType()), null),
                kodein.dkodein.Instance(TT(MissingDocumentsAlertFactoryAlertTypeType()), null),
                kodein.dkodein.InstanceOrNull(TT(MissingDocumentsAlertFactoryBeneficiaryType()), null),
                args.missingDocumentSummary)
}
