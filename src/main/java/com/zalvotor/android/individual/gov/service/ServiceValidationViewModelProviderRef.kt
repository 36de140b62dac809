/*
 * Kodein type token for ServiceValidationViewModel, kept as a named subclass for reuse.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.validation.ServiceValidationViewModel
import org.kodein.di.TypeReference

class ServiceValidationViewModelProviderRef :
    TypeReference<ServiceValidationViewModel>()
