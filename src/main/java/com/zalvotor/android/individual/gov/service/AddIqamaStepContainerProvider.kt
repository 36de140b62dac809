package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

/**
 * [AddIqamaStepContainerProvider] provides [CurrentStepContainer] class.
 */
class AddIqamaStepContainerProvider : TypeReference<CurrentStepContainer>()
