/*
 * Parcelable holder whose fields are all mutable and have defaults, so it can be created empty and
 * filled in later; address starts as an empty string, while the localized fields start null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonAppointmentData(var prisonerId: String = "",
                                 var prisonerName: LocalizedValue? = null,
                                 var address: String? = "",
                                 var cityName: LocalizedValue? = null,
                                 var regionName: LocalizedValue? = null): Parcelable
