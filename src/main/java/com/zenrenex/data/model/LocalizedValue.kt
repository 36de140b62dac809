/*
 * Holds English and Arabic text read from the JSON keys en_US and ar_SA, and returns one of them
 * by language code.
 */
package com.zenrenex.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalizedValue(@SerializedName("en_US")val valueEn: String? = null,
                          @SerializedName("ar_SA")val valueAr: String? = null): Parcelable {
    fun getValue(language: String): String{
       // Only exactly "en" picks English, so "en_US" gets Arabic; a null value gives "-".
       return if(language == "en") valueEn ?: "-" else valueAr ?: "-"
    }
}
