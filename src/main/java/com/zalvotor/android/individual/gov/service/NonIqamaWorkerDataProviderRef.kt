/*
 * Kodein type token that names NonIqamaWorkerData for provider lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import org.kodein.di.TypeReference

class NonIqamaWorkerDataProviderRef : TypeReference<NonIqamaWorkerData>()
