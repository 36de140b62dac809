/*
 * A second runtime type key for MissingDocumentData. The add-details view-model factory resolves
 * its data through it.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import org.kodein.di.TypeReference

class MissingDocumentAddDetailsFactoryDataType :
    TypeReference<MissingDocumentData>()
