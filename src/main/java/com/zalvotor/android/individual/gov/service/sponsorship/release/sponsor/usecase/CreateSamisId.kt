/*
 * Use case that asks the individual remote source to create a SamisId from a date, a
 * Gregorian-calendar flag, a person id and an identity services type, and returns the remote
 * call's Outcome as it is.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import java.util.Date

class CreateSamisId(
    private val individualRemote: IndividualRemote
) : AsyncUseCase<CreateSamisId.Input, SamisId>() {

    class Input(
        val isGregorian: Boolean,
        val date: Date,
        val personId: String,
        val samisIdentityServicesTypeModel: SamisIdentityServicesTypeModel
    )


    /**
     * No checks or mapping happen here, and the fields are passed in the order createSamisId takes
     * them.
     */
    override suspend fun run(input: Input): Outcome<SamisId> {
        return individualRemote.createSamisId(
            input.isGregorian,
            input.date,
            input.personId,
            input.samisIdentityServicesTypeModel
        )
    }
}
