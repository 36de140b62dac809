/*
 * Runtime type key for retrieving MissingDocumentsAlertViewModel, matching the type the bind-side
 * key declares.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import org.kodein.di.TypeReference

class MissingDocumentsAlertViewModelProviderType :
    TypeReference<MissingDocumentsAlertViewModel>()
