/*
 * Runtime type key for declaring a DocumentAlertType binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.DocumentAlertType
import org.kodein.di.TypeReference

class MissingDocumentsAlertTypeBindType : TypeReference<DocumentAlertType>()
