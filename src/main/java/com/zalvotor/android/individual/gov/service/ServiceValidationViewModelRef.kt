/*
 * Another Kodein type token for ServiceValidationViewModel, with the same target type as the
 * provider reference.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.validation.ServiceValidationViewModel
import org.kodein.di.TypeReference

class ServiceValidationViewModelRef : TypeReference<ServiceValidationViewModel>()
