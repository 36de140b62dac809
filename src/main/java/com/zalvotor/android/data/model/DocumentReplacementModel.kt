/*
 * Parcelable document type, number and version strings; a plain class, so equality is identity.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DocumentReplacementModel(val documentType: String, val documentNumber: String, val documentVersion: String) : Parcelable
