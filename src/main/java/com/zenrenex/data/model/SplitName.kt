/*
 * A Parcelable four-part name; each part holds English and Arabic text as a LocalizedValue.
 */
package com.zenrenex.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SplitName(
    val firstName: LocalizedValue,
    val fatherName: LocalizedValue,
    val grandFatherName: LocalizedValue,
    val familyName: LocalizedValue) : Parcelable
