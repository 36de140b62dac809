/*
 * Error code plus localized message; only codes 401 and 403 count as unauthorized.
 */
package com.zenrenex.data.model

data class ErrorMessage(
    val code: Int = -1,
    val message: LocalizedValue = LocalizedValue(null, null)
) {
    fun isAuthorized(): Boolean {
        return code != 401 &&
                code != 403
    }
}
