package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisaViewModel
import org.kodein.di.TypeReference

/**
 * Type key for looking up the ExtendVisitVisaViewModel binding by its captured runtime type.
 */
class ExtendVisitVisaViewModelType : TypeReference<ExtendVisitVisaViewModel>()
