/*
 * Fetches family card delivery pre-information from the remote individual data source, with no
 * input. The return type of run is inferred from that remote call.
 */
package com.zalvotor.android.individual.my_services.family_card.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zenrenex.common.usecase.AsyncUseCase

class GetFamilyCardDeliveryPreInfo constructor(private val individualRemote: IndividualRemote) :
    AsyncUseCase<Unit, FamilyCardPreInfo>() {
    override suspend fun run(input: Unit) = individualRemote.getFamilyCardDeliveryPreInfo()

}
