/*
 * Kodein type token naming MissingDocumentsReportedViewModel as the type a provider builds once it
 * is wrapped by TT.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.missing_documents.success.MissingDocumentsReportedViewModel
import org.kodein.di.TypeReference

class MissingDocumentsReportedProviderType : TypeReference<MissingDocumentsReportedViewModel>()
