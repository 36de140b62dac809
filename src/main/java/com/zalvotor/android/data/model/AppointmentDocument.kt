/*
 * Parcelable entry for one document, whose localized name may be null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentDocument(
    val name: LocalizedValue?
) : Parcelable
