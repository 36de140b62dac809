/*
 * Runtime type key for declaring a CurrentStepContainer binding in Kodein.
 */
package com.zalvotor.android.individual.gov.service

import org.kodein.di.TypeReference

class PassportDetailsCurrentStepContainerBindType :
    TypeReference<CurrentStepContainer>()
