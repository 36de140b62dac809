/*
 * Four causes of logout: unauthenticated request, expiry, disabled lock, failed unlock.
 */
package com.zenrenex.common.extensions

enum class LogoutReason {
    UNAUTHENTICATED_REQUEST,
    EXPIRED,
    LOCK_DISABLED,
    UNLOCK_FAILED
}
