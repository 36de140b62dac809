/*
 * Submits a newborn registration through the remote for the given string input and returns the
 * remote's transaction Outcome as is, without transforming or checking it.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class RegisterNewborn(private val remote: IndividualRemote) : AsyncUseCase<String, NewbornRegistrationTransaction>() {

    override suspend fun run(input: String): Outcome<NewbornRegistrationTransaction> = remote.registerNewborn(input)
}
