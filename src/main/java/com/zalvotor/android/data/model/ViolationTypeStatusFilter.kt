/*
 * Parses a status string into a payment filter; unmatched text yields NONE.
 */
package com.zalvotor.android.data.model

enum class ViolationTypeStatusFilter {
    UNPAID,
    PAID,
    NONE;

    companion object {
        fun valueOfStatus(status:String): ViolationTypeStatusFilter{
            // Case-sensitive: "paid" gives NONE.
            return values().firstOrNull { it.name == status } ?: NONE
        }
    }
}
