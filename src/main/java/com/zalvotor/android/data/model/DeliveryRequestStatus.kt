/*
 * Maps delivery request status names to enum values, each carrying a string resource id for
 * display.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class DeliveryRequestStatus(val resourceId: Int) {
    REQUESTED(R.string.requested),
    PROCESSED(R.string.processed),
    EMPTY(-1);

    companion object {
        /**
         * Matching is exact and case-sensitive, so a lowercase "requested" returns EMPTY, whose -1
         * is not a resource id.
         */
        fun valueOfStatus(serviceName: String): DeliveryRequestStatus {
            return values().firstOrNull { it.name == serviceName } ?: EMPTY
        }
    }
}
