/*
 * Maps a postal delivery status string to a constant that carries a display string resource id.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class PassportRequestPostalDeliveryStatus {

    POSTAL_DELIVERY_SUCCESS {
        override val nameRes: Int
            get() = R.string.delivery_information_success_in_coverage
    },
    POSTAL_DELIVERY_FAILED {
        // -1 is not a real resource id, so it has to be checked before lookup.
        override val nameRes: Int
            get() = -1
    },
    POSTAL_DELIVERY_CITY_NOT_COVERED {
        override val nameRes: Int
            get() = R.string.delivery_information_outside_coverage
    },
    UNKNOWN {
        override val nameRes: Int
            get() = -1
    };

    abstract val nameRes: Int

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; null or "postal_delivery_success" gives
         * UNKNOWN.
         */
        fun valueOfStatus(status: String?): PassportRequestPostalDeliveryStatus {
            return values().find { it.name == status } ?: UNKNOWN
        }
    }

}
