/*
 * Sends a taqdeer request to the remote service and returns its Outcome as is. The endpoint
 * depends on the beneficiary type fixed at construction, so one instance always targets the same
 * call.
 */
package com.zalvotor.android.individual.my_services.taqdeer.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class CreateTaqdeerRequest(val individualRemote: IndividualRemote, val beneficiaryType: TaqdeerBeneficiaryType) : AsyncUseCase<TaqdeerRequestInput, TaqdeerRequestSummaryModel>() {
    override suspend fun run(input: TaqdeerRequestInput): Outcome<TaqdeerRequestSummaryModel> {
        // Only PERSONAL_SOD takes the shaheed-on-duty endpoint; any other type uses the general
        // one.
        return if (beneficiaryType == TaqdeerBeneficiaryType.PERSONAL_SOD)
            individualRemote.createTaqdeerRequestForShaheedOnDuty(input)
        else individualRemote.createTaqdeerRequest(input)
    }
}
