/*
 * Parcelable pair of a MIME type prefix and a file extension.
 */
package com.zalvotor.android.individual.common.picker.result

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FileTypeInfo(val type: String, val extension: String) : Parcelable
