/*
 * Captures List<IndividualService> with its element type, which the raw List class would lose.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaServiceListRef :
    TypeReference<List<IndividualService>>()
