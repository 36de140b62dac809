/*
 * Runtime type key for retrieving a DocumentAlertType from Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.DocumentAlertType
import org.kodein.di.TypeReference

class MissingDocumentsAlertTypeProviderType :
    TypeReference<DocumentAlertType>()
