/*
 * One authorizer's identity, name, service types, selection state and document expiry data, with a
 * check for personal-service eligibility.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.Image
import com.zenrenex.data.model.LocalizedValue
import java.util.Date

data class AuthorizerItem(
        val authorizationId: String,
        val userId: Id,
        val fullName: LocalizedValue?,
        val services: List<AuthorizationService.Type>,
        var isSelected: Boolean = false,
        var type: ServiceAuthorizerType,
        var image: Image? = null,
        val personalServices: List<IndividualService>,
        val authorizerIdExpiryDate: Date?,
        val authorizerPassportExpiryDate: Date?,
        val authorizerPassportNumber: String
) {

    /**
     * Needs both an allowed type and a non-empty personalServices list, so an INVESTOR with no
     * personal services gives false.
     */
    fun canPerformPersonalServices(): Boolean {
        return canPerformPersonalServicesTypes.contains(this.type) && personalServices.isNotEmpty()
    }

    /**
     * As a body property, it is left out of equals, hashCode and copy.
     */
    private val canPerformPersonalServicesTypes = listOf(
            ServiceAuthorizerType.INVESTOR,
            ServiceAuthorizerType.PREMIUM_RESIDENT,
            ServiceAuthorizerType.PREMIUM_RESIDENT_INVESTOR
    )
}
