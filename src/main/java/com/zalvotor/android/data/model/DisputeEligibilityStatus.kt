/*
 * Turns a status string into a dispute eligibility value, defaulting to UNKNOWN when nothing
 * matches.
 */
package com.zalvotor.android.data.model

enum class DisputeEligibilityStatus {
    NOT_ELIGIBLE, ELIGIBLE, DISPUTED, UNKNOWN;

    companion object {
        fun valueOfStatus(status: String): DisputeEligibilityStatus {
            var disputeEligibilityStatus = UNKNOWN

            for (type in DisputeEligibilityStatus.values()) {
                // Exact, case-sensitive name match, so "eligible" gives UNKNOWN where valueOf
                // would throw.
                if (type.name == status) {
                    disputeEligibilityStatus = type
                    break
                }
            }
            return disputeEligibilityStatus
        }
    }
}
