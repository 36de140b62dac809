/*
 * Bundles a vehicle, an authorization period and an authorized person into one Parcelable object,
 * so the set can pass between Android components together. Its getters read straight through to
 * the nested objects, so callers need not reach into them.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleAuthorizationDetails(
    val vehicleInfo: VehicleInfo,
    val vehicleAuthorizationTime: VehicleAuthorizationTime,
    val authorizedPersonViewObject: AddAuthorizedPersonViewObject
) : Parcelable {

    fun startDate() = vehicleAuthorizationTime.startDate

    fun endDate() = vehicleAuthorizationTime.endDate

    fun isGregorian() = vehicleAuthorizationTime.isGregorian

    fun authorizedPersonDateOfBirth() = authorizedPersonViewObject.authorizedPersonDateOfBirth

    fun authorizedPersonName() = authorizedPersonViewObject.authorizedPersonName

    /**
     * Returns the raw value held inside the person's id wrapper, not the wrapper itself.
     */
    fun authorizedPersonIdNumber() = authorizedPersonViewObject.authorizedPersonId.value

    fun color() = vehicleInfo.color

    fun make() = vehicleInfo.manufacture

    fun model() = vehicleInfo.modeName

    fun year() = vehicleInfo.modelYear

    fun plateNumber() = vehicleInfo.plateNumber

    fun samisId() = authorizedPersonViewObject.samisIdentityId
}
