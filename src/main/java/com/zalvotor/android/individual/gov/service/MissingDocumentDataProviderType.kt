/*
 * A second Kodein TypeReference token, capturing the same MissingDocumentData type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import org.kodein.di.TypeReference

class MissingDocumentDataProviderType: TypeReference<MissingDocumentData>()
