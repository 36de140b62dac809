/*
 * Parcelable bundle of an optional end date, a service list and an AddAuthorizedPersonViewObject,
 * whose person fields are exposed through delegating getters.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class AuthorizedServicesDetails(val endDate: Date?, val services: List<AuthorizationService>, val authorizedPersonDetails: AddAuthorizedPersonViewObject) : Parcelable {
    /**
     * Each getter reads straight from authorizedPersonDetails, so its values always match that
     * object.
     */
    fun authorizedPersonId(): Id =
        authorizedPersonDetails.authorizedPersonId

    fun samisIdentityId(): String =
        authorizedPersonDetails.samisIdentityId

    fun authorizedPersonName(): String =
        authorizedPersonDetails.authorizedPersonName

    fun authorizedPersonDateOfBirth(): Date? =
        authorizedPersonDetails.authorizedPersonDateOfBirth
}
