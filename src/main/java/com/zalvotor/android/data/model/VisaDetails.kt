/*
 * Parcelable visa details needing only a class; duration and return date default to null.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VisaDetails(
    val visaClass: VisaClass,
    val duration: Int? = null,
    val returnBeforeDate : Date? = null,
    val isReturnDateGregorian : Boolean = true
) : Parcelable{
    /**
     * Presence check only; any non-null date passes.
     */
    fun isReturnBeforeDateValid() : Boolean{
        return returnBeforeDate != null
    }
}
