package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * [ChooseDocumentStepContainerBinding] binds [CurrentStepContainer] class.
 */
class ChooseDocumentStepContainerBinding : TypeReference<CurrentStepContainer>()
