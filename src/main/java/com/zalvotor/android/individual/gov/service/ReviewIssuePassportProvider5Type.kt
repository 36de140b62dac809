/*
 * Holds the CurrentStepContainer type as a reference for a Kodein lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

internal class ReviewIssuePassportProvider5Type :
    TypeReference<CurrentStepContainer>()
