/*
 * Enumerates single or multiple permit types, with NONE as the fallback.
 */
package com.zalvotor.android.data.model

enum class TravelPermitType {
    SINGLE,
    MULTIPLE,
    NONE;

    companion object {
        /**
         * Looks up the exact name, so "Single" yields NONE rather than an exception.
         */
        fun valueOfType(permitType: String): TravelPermitType {
            var resultType = NONE

            for (type in values()) {
                if (type.name == permitType) {
                    resultType = type
                    break
                }
            }
            return resultType
        }
    }
}
