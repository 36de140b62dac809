/*
 * Outcome strings; END(name, SESSION_EXPIRED) yields "end_" + name + "_session_expired".
 */
package com.zenrenex.common.analytics

class ServiceResult {
    companion object {
        const val SUCCESS = "success"
        const val ERROR = "error"
        const val SESSION_EXPIRED = "session_expired"
        const val LOGOUT = "logout"
        const val CANCELLED = "cancelled"
    }
}
