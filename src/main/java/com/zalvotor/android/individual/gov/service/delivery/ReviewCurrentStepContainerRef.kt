/*
 * Kodein type token for CurrentStepContainer, alongside ReviewCurrentStepContainerProviderRef over
 * the same type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import org.kodein.di.TypeReference

class ReviewCurrentStepContainerRef : TypeReference<CurrentStepContainer>()
