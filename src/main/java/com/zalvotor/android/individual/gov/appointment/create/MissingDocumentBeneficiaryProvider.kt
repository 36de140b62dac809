/*
 * Kodein provider that closes over one MissingDocumentBeneficiary given at construction and
 * returns it for every request.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

internal class MissingDocumentBeneficiaryProvider(
    private val beneficiary: MissingDocumentBeneficiary
) :
    (NoArgBindingKodein<*>) -> MissingDocumentBeneficiary {

    override fun invoke(kodein: NoArgBindingKodein<*>): MissingDocumentBeneficiary {
        // Returns the constructor value unchanged and never consults the container.
        return beneficiary
    }
}
