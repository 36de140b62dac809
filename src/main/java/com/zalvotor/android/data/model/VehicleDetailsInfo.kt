/*
 * Holds a parcelable set of vehicle registration details, with text fields as strings and two
 * nullable dates; being a plain class, not a data class, it has no generated equals, hashCode or
 * copy.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class VehicleDetailsInfo(
    val capacity: String,
    val coOwnerName: String,
    val customCard: String,
    val engineNumber: String,
    val entryDate: Date?,
    val entryPlace: String,
    val minorColor: String,
    val ownerAddress: String,
    val ownerName: String,
    val ownerSponsorName: String,
    val registerLocation: String,
    val registrationDesc: String,
    val vehicleEntryDate: Date?,
    val vehicleMobileNumber: String,
    val weight: String,

    val deliveryDocumentId: String,
    val referenceNumber: String
) : Parcelable
