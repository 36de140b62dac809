/*
 * Runtime type key for binding a MissingDocumentBeneficiary value in Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.TypeReference

class MissingDocumentsAlertBeneficiaryBindType :
    TypeReference<MissingDocumentBeneficiary>()
