/*
 * Parcelable list of error messages passed as a navigation argument.
 */
package com.zalvotor.android.individual.settings.preferences

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreferencesAlert(
    val errorsMessages: List<String>
) : Parcelable
