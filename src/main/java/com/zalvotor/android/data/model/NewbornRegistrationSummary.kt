/*
 * Parcelable value class carrying a newborn's gender, id and name, the mother's localized name,
 * and the birth details.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * The optional birth date and the canBeRegistered flag travel with the registration case id.
 */
@Parcelize data class NewbornRegistrationSummary (
    val newbornGender:Gender,
    val newbornId:Id,
    val newbornName:String,
    val motherFullName:LocalizedValue,
    val newbornRegistrationCaseId:String,
    val newbornDateOfBirth:Date?,
    val placeOfBirth:String,
    val canBeRegistered:Boolean
):Parcelable
