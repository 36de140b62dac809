/*
 * Kodein type token for a CurrentStepContainer in the passport period bindings.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class PassportPeriodCurrentStepContainerType : TypeReference<CurrentStepContainer>()
