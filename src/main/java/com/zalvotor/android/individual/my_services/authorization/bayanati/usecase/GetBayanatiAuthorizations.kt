/*
 * Fetches the Bayanati authorization list by handing a Unit request to the individual remote data
 * source and returning its Outcome unchanged, with no mapping or error handling.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetBayanatiAuthorizations(private val individualRemote: IndividualRemote) : AsyncUseCase<Unit, List<BayanatiAuthorization>>() {

    override suspend fun run(input: Unit): Outcome<List<BayanatiAuthorization>> {
        return individualRemote.getBayanatiAuthorizations();
    }

}
