/*
 * Carries a person's identity, ID-document, sponsor and travel details as one Parcelable object,
 * with every field except id nullable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
class PersonInfo(
    val id: Id,
    val birthCity: String?,
    val birthCountry: String?,
    val dobDate: Date?,
    val fullName: LocalizedValue?,
    val gender: Gender?,
    val idExpiryDate: Date?,
    val idIssuancePlace: String?,
    val idIssueDate: Date?,
    val idVersionNumber: Int?,
    val isFingerprintEnrolled: Boolean?,
    val isIdExpired: Boolean?,
    val maritalStatus: String?,
    val nationality: String?,
    val occupation: String?,
    val personId: String?,
    val personType: String?,
    val photoId: String?,
    val religion: String?,
    val splittedName: SplitName?,
    val sponsorId: String?,
    val sponsorName: String?,
    val travelInfo: TravelInfo?
) : Parcelable
