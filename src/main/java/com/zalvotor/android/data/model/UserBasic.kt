/*
 * Holds a user's identity, profile details, alerts, balance and services as one immutable value.
 * @Parcelize generates the Parcelable code from the primary constructor properties, so instances
 * can be put into Bundles or Intents; the nullable fields may be absent.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserBasic(
    val id: Id,
    val type: UserType,
    val isIdExpired: Boolean,
    val userIdInfo: UserIdInfo?,
    val shortTitle: LocalizedValue?,
    val longTitle: LocalizedValue?,
    val fullName: LocalizedValue?,
    val splitName: SplitName?,
    val photoId: String,
    val gender: String,
    val dateOfBirth: Date?,
    val birthCountry: String,
    val birthCity: String,
    val mobileNumber: String,
    val email: String,
    val maritalStatus: String,
    val jobCategory: String,
    val occupation: String,
    val isAdult: Boolean,
    val alerts: List<Alert>,
    val moneyBalance: MoneyBalance?,
    val services: List<IndividualService>,
    val hasActiveAuthorizations: Boolean
) : Parcelable {

    /**
     * Computed from type through getNameRes() on every access. It has no backing field and is not
     * a constructor property, so it is left out of equals, copy and the parcel.
     */
    val userTypeRes
        get() = type.getNameRes()
}
