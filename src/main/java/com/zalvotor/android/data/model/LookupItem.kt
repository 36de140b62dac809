/*
 * Parcelable lookup entry whose id and code default empty, so only name is required.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LookupItem(val id: String = "", val code: String = "", val name: String) : Parcelable
