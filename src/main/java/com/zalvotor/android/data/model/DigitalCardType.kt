/*
 * Lists the digital card kinds, with UNKNOWN as the fallback for unrecognized input.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class DigitalCardType : Parcelable {
    NATIONAL_ID, IQAMA_ID, DRIVING_LICENSE, UNKNOWN;

    companion object {
        /**
         * Matches names exactly and case-sensitively, so null or unmatched strings such as
         * "national_id" return UNKNOWN.
         */
        fun valueOfEnum(cardType: String?): DigitalCardType {
            return values().firstOrNull {
                it.name == cardType
            } ?: UNKNOWN
        }
    }

}
