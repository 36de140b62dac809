/*
 * Runtime type key for MissingDocumentData, used when declaring or retrieving that Kodein binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import org.kodein.di.TypeReference

class MissingDocumentAddDetailsDataProviderType :
    TypeReference<MissingDocumentData>()
