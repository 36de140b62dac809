/*
 * Captures MissingDocumentBeneficiary as a Kodein type key through the superclass argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.TypeReference

class MissingDocumentBeneficiaryTypeRef2 : TypeReference<MissingDocumentBeneficiary>()
