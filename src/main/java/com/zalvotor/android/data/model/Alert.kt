/*
 * Parcelable alert carrying a type, a group and its text.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Alert(val alertType: String, val group: String, val text: String) : Parcelable
