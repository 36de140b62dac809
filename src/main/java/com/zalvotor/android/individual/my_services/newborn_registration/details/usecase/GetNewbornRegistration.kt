/*
 * Fetches one newborn registration from the remote by its string input and hands back the remote's
 * Outcome unchanged, with no mapping or validation.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.NewbornRegistration
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetNewbornRegistration(private val remote: IndividualRemote) : AsyncUseCase<String, NewbornRegistration>() {

    override suspend fun run(input: String): Outcome<NewbornRegistration> = remote.getNewbornRegistration(input)
}
