package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentData
import org.kodein.di.TypeReference

/**
 * [MissingDocumentDataBinding] binds [MissingDocumentData] class.
 */
class MissingDocumentDataBinding : TypeReference<MissingDocumentData>()
