/*
 * Parcelable pair of a downloaded PDF's raw bytes and its file name.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PdfDownloadResponse(val bytes: ByteArray, val fileName: String) : Parcelable
