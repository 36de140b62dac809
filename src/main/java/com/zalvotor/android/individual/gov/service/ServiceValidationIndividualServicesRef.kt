/*
 * Kodein type token for a List of IndividualService, keeping the element type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class ServiceValidationIndividualServicesRef :
    TypeReference<List<IndividualService>>()
