package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * [ChooseDocumentStepContainerProvider] provides [CurrentStepContainer] class.
 */
class ChooseDocumentStepContainerProvider : TypeReference<CurrentStepContainer>()
