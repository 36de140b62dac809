/*
 * Fetches one Bayanati authorization from the remote source. The String input goes unchanged to
 * getBayanatiAuthorization, and that call's Outcome is returned as is.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.details.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetBayanatiDetails(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<String, BayanatiAuthorization>() {

    override suspend fun run(input: String): Outcome<BayanatiAuthorization> =
        individualRemote.getBayanatiAuthorization(input)
}
