/*
 * Captures the CurrentStepContainer type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind7Type :
    TypeReference<CurrentStepContainer>()
