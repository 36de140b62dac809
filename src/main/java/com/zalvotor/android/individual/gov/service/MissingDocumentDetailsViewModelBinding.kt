package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsViewModel
import org.kodein.di.TypeReference

/**
 * [MissingDocumentDetailsViewModelBinding] binds [AddMissingDocumentDetailsViewModel] class.
 */
class MissingDocumentDetailsViewModelBinding :
        TypeReference<AddMissingDocumentDetailsViewModel>()
