package com.zalvotor.android.data.model

/**
 * Status filters for the sector visit authorizations list, sent by name; one request is made per
 * filter.
 */
enum class SectorAuthorizationStatusFilter {
    PENDING,
    ACCEPTED
}
