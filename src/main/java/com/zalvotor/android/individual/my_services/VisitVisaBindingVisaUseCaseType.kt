/*
 * Keeps the full AsyncUseCase<String, VisitVisa> type, which erasure would drop, as a Kodein
 * TypeReference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaBindingVisaUseCaseType :
    TypeReference<AsyncUseCase<String, VisitVisa>>()
