/*
 * Holds one digital ID card record as an immutable value that Android can pass between components
 * in a Parcel; only the birth date, version number, sponsor ID and user ID are non-null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each property type,
 * DualDateStrings and LocalizedValue included, must be one the plugin can write.
 */
@Parcelize
data class DigitalIqamaIdCard(
    val dateOfBirth: DualDateStrings,
    val fullName: LocalizedValue?,
    val gregorianIdExpiryDate: Date?,
    val idExpiryDate: DualDateStrings?,
    val idVersionNumber: Int,
    val issuingPlace: LocalizedValue?,
    val nationality: LocalizedValue?,
    val occupation: LocalizedValue?,
    val placeOfBirth: LocalizedValue?,
    val religion: LocalizedValue?,
    val sponsorId: String,
    val sponsorName: LocalizedValue?,
    val userId: String
) : Parcelable
