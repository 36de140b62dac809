/*
 * Fetches the cases list by passing each filter of FurijatCasesInput to the remote and returning
 * its Outcome as is.
 */
package com.zalvotor.android.individual.my_services.furijat.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetFurijatCasesListUseCase(private val individualRemote: IndividualRemote) :
    AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>() {

    override suspend fun run(input: FurijatCasesInput): Outcome<List<FurijatCasesSummaryModel>> {
        // Arguments go by position in the input's field order, so reordering the remote's
        // parameters would silently swap these string filters; nulls pass through untouched.
        return individualRemote.getFurijatCases(
            input.furijatPrisonDistrict,
            input.furijatNationality,
            input.furijatGender,
            input.furijatMaritalStatus,
            input.furijatNumberOfCases,
            input.furijatDonationType,
            input.furijatMostDeservingCasesOnly
        )
    }
}
