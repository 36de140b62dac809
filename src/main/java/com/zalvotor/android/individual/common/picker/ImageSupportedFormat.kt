/*
 * Turns an image format string into a parcelable enum value; "jpg" and "jpeg" map to separate
 * values.
 */
package com.zalvotor.android.individual.common.picker

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
enum class ImageSupportedFormat(val value: String) : Parcelable {
    JPG("jpg"), PNG("png"), JPEG("jpeg"), UNSUPPORTED("");

    companion object {
        /**
         * Returns the first value whose string equals format exactly, so "PNG" or null gives
         * UNSUPPORTED.
         */
        fun valueOfFormat(format: String?): ImageSupportedFormat {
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
