/*
 * Wraps an existing MissingDocumentBeneficiary as a Kodein provider function. It hands back that
 * same instance on every call and ignores the binding context.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

class MissingDocumentsAlertBeneficiaryFactory(
    private val beneficiary: MissingDocumentBeneficiary
) : (NoArgBindingKodein<*>) -> MissingDocumentBeneficiary {
    override fun invoke(kodein: NoArgBindingKodein<*>): MissingDocumentBeneficiary =
        beneficiary
}
