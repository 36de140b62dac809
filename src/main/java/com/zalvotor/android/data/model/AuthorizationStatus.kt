package com.zalvotor.android.data.model

/**
 * Status of an authorization as worked out by Authorization.getStatus().
 */
enum class AuthorizationStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
    CANCELLED,
    EXPIRED
}
