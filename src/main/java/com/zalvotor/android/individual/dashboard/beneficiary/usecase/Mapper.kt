/*
 * Turns a user or person model into a Beneficiary through toBeneficiary extensions. Mapper is
 * sealed, so its only implementations are these two objects, one for UserDetailed and one for
 * PersonDetails.
 */
package com.zalvotor.android.individual.dashboard.beneficiary.usecase

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.network.models.toBeneficiary

sealed class Mapper<I> {

    abstract fun map(input: I): Beneficiary

    object UserToBeneficiaryMapper : Mapper<UserDetailed>() {
        override fun map(input: UserDetailed) = input.toBeneficiary()
    }

    object PersonToBeneficiaryMapper : Mapper<PersonDetails>() {
        override fun map(input: PersonDetails) = input.toBeneficiary()
    }
}
