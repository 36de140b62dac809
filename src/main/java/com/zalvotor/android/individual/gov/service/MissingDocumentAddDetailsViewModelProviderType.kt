/*
 * Runtime type key so Kodein can register and resolve AddMissingDocumentDetailsViewModel by its
 * exact type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsViewModel
import org.kodein.di.TypeReference

class MissingDocumentAddDetailsViewModelProviderType :
    TypeReference<AddMissingDocumentDetailsViewModel>()
