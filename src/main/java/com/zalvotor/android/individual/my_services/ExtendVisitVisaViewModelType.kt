/*
 * Kodein type token for looking up the bound ExtendVisitVisaViewModel.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisaViewModel
import org.kodein.di.TypeReference

class ExtendVisitVisaViewModelType : TypeReference<ExtendVisitVisaViewModel>()
