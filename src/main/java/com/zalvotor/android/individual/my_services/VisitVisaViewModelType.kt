/*
 * A TypeReference for VisitVisaDetailsViewModel. It captures the same type as
 * VisitVisaProviderViewModelType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsViewModel
import org.kodein.di.TypeReference

class VisitVisaViewModelType :
    TypeReference<VisitVisaDetailsViewModel>()
