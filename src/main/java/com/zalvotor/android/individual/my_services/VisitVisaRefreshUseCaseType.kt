/*
 * Captures AsyncUseCase<String, VisitVisa> with its type arguments, the same type as
 * VisitVisaBindingVisaUseCaseType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaRefreshUseCaseType :
    TypeReference<AsyncUseCase<String, VisitVisa>>()
