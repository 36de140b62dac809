/*
 * A TypeReference for VisitVisaDetailsViewModel, the same type that VisitVisaViewModelType
 * captures, for use in Kodein bindings.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsViewModel
import org.kodein.di.TypeReference

class VisitVisaProviderViewModelType :
    TypeReference<VisitVisaDetailsViewModel>()
