/*
 * Lifecycle states of a dispute, with a lenient string lookup that never throws on unknown input.
 */
package com.zalvotor.android.data.model

enum class DisputeStatus {
    UNDER_PROCESSING,
    ACCEPTED_TO_CANCEL,
    ACCEPTED_FOR_UPDATE,
    REJECTED,
    UNKNOWN;

    companion object {
        fun valueOfStatus(status: String): DisputeStatus {
            var disputeStatus = UNKNOWN

            for (type in DisputeStatus.values()) {
                // Unmatched or differently cased input such as "Rejected" leaves the UNKNOWN
                // default.
                if (type.name == status) {
                    disputeStatus = type
                    break
                }
            }
            return disputeStatus
        }
    }
}
