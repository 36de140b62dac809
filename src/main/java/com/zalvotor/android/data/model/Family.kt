/*
 * Parcelable family summary with dependent counts and with members grouped by Type.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Family(
        val totalDependentCount: Int,
        val dependentsInsideKingdom: Int,
        val dependentsOutsideKingdom: Int,
        val members: Map<Type, List<PersonSummary>>
) : Parcelable {

    enum class Type {
        ALIVE_UNDER_21, ALIVE_OVER_21, ALIVE_SPOUSE, DEAD;

        companion object {
            /**
             * Null gives null; any other string must match a constant name exactly, so "DEAD"
             * gives DEAD and anything else makes valueOf throw IllegalArgumentException.
             */
            fun from(type: String?) = type?.let { valueOf(it) }
        }
    }
}
