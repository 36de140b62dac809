package com.zalvotor.android.data.model

/**
 * Status filters for the service authorizations list, sent by name; one request is made per
 * filter.
 */
enum class ServiceAuthorizationStatusFilter {
    PENDING,
    ACCEPTED
}
