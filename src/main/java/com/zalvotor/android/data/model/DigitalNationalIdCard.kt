/*
 * Immutable holder for national ID card details that can be passed between Android components as a
 * Parcelable.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; only dateOfBirth, idVersionNumber and userId are
 * non-null.
 */
@Parcelize
data class DigitalNationalIdCard (
        val dateOfBirth: DualDateStrings,
        val fullName: LocalizedValue?,
        val gregorianIdExpiryDate: Date?,
        val idExpiryDate: DualDateStrings?,
        val idVersionNumber: Int,
        val issuingPlace: LocalizedValue?,
        val longTitle: LocalizedValue?,
        val placeOfBirth: LocalizedValue?,
        val shortTitle: LocalizedValue?,
        val userId:String
):Parcelable
