/*
 * Captures MissingDocumentData as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import org.kodein.di.TypeReference

class MissingDocumentDataBindType: TypeReference<MissingDocumentData>()
