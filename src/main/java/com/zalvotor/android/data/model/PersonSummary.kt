/*
 * Condensed Parcelable view of a person, where only fullName, residencyExpiryDate and dateOfBirth
 * may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Unlike PersonInfo, most fields here are non-null, so whoever builds one must supply a value for
 * each of them.
 */
@Parcelize
class PersonSummary(
    val personType: UserType,
    val id: Id,
    val fullName: LocalizedValue?,
    val photoId: String,
    val gender: Gender,
    val nationality: String,
    val maritalStatus: String,
    val occupation: String,
    val residencyExpiryDate: Date?,
    val visaNumber: String,
    val dateOfBirth: Date?,
    val isOutsideKingdom: Boolean
) : Parcelable
