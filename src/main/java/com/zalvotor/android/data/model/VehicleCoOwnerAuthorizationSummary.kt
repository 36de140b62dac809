/*
 * Holds a parcelable summary of one co-owner authorization for a vehicle: the owner and co-owner,
 * the vehicle's identity, an optional image and a status whose enum maps each known state to a
 * string resource.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleCoOwnerAuthorizationSummary(
    val vehicleId: String,
    val vehicleCoOwnerAuthorizationId: String,

    val coOwnerId: String,
    val coOwnerName: LocalizedValue,
    val ownerId: String,
    val ownerName: LocalizedValue,
    val authorizationNo: String,

    val plateNumber: String,
    val make: String,
    val model: String,
    val yearOfManufacture: String,
    val color: String,
    val authorizationStatus: AuthorizationStatus?,
    val vehicleImage: ByteArray?
) : Parcelable {

    enum class AuthorizationStatus(val titleRes: Int) {
        APPROVED(R.string.vehicle_co_owner_authorization_status_approved),
        ARCHIVED(R.string.vehicle_co_owner_authorization_status_archived),
        PENDING(R.string.vehicle_co_owner_authorization_status_pending),
        /**
         * UNKNOWN carries -1 rather than a real string resource id, so its titleRes cannot be used
         * for a string lookup.
         */
        UNKNOWN(-1);

        companion object {
            /**
             * Matching is exact and case-sensitive against the enum names: "PENDING" gives
             * PENDING, while "pending", null or any unlisted text gives UNKNOWN.
             */
            fun valueOfStatus(status: String?): AuthorizationStatus =
                values().find { it.name == status } ?: UNKNOWN
        }
    }
}
