/*
 * Runtime type key used to retrieve a MissingDocumentBeneficiary from the Kodein container.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import org.kodein.di.TypeReference

class MissingDocumentsAlertBeneficiaryProviderType :
    TypeReference<MissingDocumentBeneficiary>()
