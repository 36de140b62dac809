/*
 * Kodein type token that names NonIqamaWorkerData for binding declarations.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import org.kodein.di.TypeReference

class NonIqamaWorkerDataBindRef : TypeReference<NonIqamaWorkerData>()
