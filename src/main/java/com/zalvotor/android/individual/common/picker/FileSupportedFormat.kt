/*
 * Turns a document format string into a parcelable enum value, falling back to UNSUPPORTED when
 * nothing matches.
 */
package com.zalvotor.android.individual.common.picker

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
enum class FileSupportedFormat(val value: String) : Parcelable {
    PDF("pdf"), UNSUPPORTED("");

    companion object {
        /**
         * The match is exact and case-sensitive, so "PDF" or null returns UNSUPPORTED.
         */
        fun valueOfFormat(format: String?): FileSupportedFormat {
            var result = UNSUPPORTED

            for (it in values()) {
                if (it.value == format) {
                    result = it
                    break
                }
            }
            return result
        }
    }
}
