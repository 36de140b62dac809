/*
 * Parses a request type by its exact constant name; null or unmatched text yields UNKNOWN.
 */
package com.zalvotor.android.data.model

enum class PassportRequestType {
    REQUEST_ISSUE,
    REQUEST_RENEW,
    UNKNOWN;


    companion object {
        fun valueOfStatus(status: String?): PassportRequestType {
            return values().find { it.name == status } ?: UNKNOWN
        }
    }

}
