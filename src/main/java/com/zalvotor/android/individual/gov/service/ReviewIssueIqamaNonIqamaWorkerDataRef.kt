/*
 * Captures the NonIqamaWorkerData type so that Kodein can resolve that instance by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaNonIqamaWorkerDataRef :
    TypeReference<NonIqamaWorkerData>()
