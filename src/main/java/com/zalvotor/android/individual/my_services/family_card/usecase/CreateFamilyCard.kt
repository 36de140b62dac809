/*
 * Asks the remote individual data source to create a family card delivery request; it takes no
 * input and passes back the Outcome carrying a String.
 */
package com.zalvotor.android.individual.my_services.family_card.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateFamilyCard constructor(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<Unit, String>() {
    override suspend fun run(input: Unit): Outcome<String> {
        return individualRemote.createFamilyCardDeliveryRequest()
    }
}
