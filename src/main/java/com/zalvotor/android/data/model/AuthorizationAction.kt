package com.zalvotor.android.data.model

/**
 * What is done to an authorization. Navigation passes it by ordinal, so the order is fixed.
 */
enum class AuthorizationAction {
    ACCEPTED,
    REJECTED,
    CANCELLED
}
