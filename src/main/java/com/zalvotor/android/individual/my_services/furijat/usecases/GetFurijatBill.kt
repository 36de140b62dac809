/*
 * Looks up one bill by its number: run hands the number from Input straight to the remote and
 * returns its Outcome unchanged, success or failure.
 */
package com.zalvotor.android.individual.my_services.furijat.usecases

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.FurijatBill
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetFurijatBill(private val remote: IndividualRemote) :
    AsyncUseCase<GetFurijatBill.Input, FurijatBill>() {
    override suspend fun run(input: Input): Outcome<FurijatBill> {
        return remote.getFurijatBill(input.furijatBillNumber)
    }

    class Input(val furijatBillNumber: String)

}
