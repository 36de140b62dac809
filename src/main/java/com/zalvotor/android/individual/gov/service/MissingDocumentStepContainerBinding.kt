package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * [MissingDocumentStepContainerBinding] binds [CurrentStepContainer] class.
 */
class MissingDocumentStepContainerBinding : TypeReference<CurrentStepContainer>()
