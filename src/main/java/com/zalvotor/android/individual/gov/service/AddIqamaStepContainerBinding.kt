package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * [AddIqamaStepContainerBinding] binds [CurrentStepContainer] class.
 */
class AddIqamaStepContainerBinding : TypeReference<CurrentStepContainer>()
