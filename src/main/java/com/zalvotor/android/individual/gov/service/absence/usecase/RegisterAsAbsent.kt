/*
 * Wraps the remote absence-registration call as an async use case: the String input goes straight
 * to IndividualRemote.registerAsAbsent, and its Outcome is returned unchanged.
 */
package com.zalvotor.android.individual.gov.service.absence.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RegisterAsAbsent(private val remote: IndividualRemote) :
    AsyncUseCase<String, AbsentCaseTransaction>() {

    override suspend fun run(input: String): Outcome<AbsentCaseTransaction> {
        return remote.registerAsAbsent(input)
    }
}
