/*
 * Kodein type token for an async use case that maps a String to a VisitVisa.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ExtendVisitVisaUseCaseType : TypeReference<AsyncUseCase<String, VisitVisa>>()
