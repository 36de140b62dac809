/*
 * Kodein type token for an AsyncUseCase that takes FurijatCasesInput and yields a list of
 * FurijatCasesSummaryModel. Subclassing keeps both type arguments at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class HelpPrisonerCasesUseCaseTypeRef :
        TypeReference<AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>>()
