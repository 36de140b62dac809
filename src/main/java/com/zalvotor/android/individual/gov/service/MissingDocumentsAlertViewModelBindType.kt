/*
 * Runtime type key used when binding MissingDocumentsAlertViewModel into the Kodein container.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import org.kodein.di.TypeReference

class MissingDocumentsAlertViewModelBindType :
    TypeReference<MissingDocumentsAlertViewModel>()
