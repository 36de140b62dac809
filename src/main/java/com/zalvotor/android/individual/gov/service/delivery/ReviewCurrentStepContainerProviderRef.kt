/*
 * Kodein type token for CurrentStepContainer. ReviewCurrentStepContainerRef wraps the same type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import org.kodein.di.TypeReference

class ReviewCurrentStepContainerProviderRef : TypeReference<CurrentStepContainer>()
