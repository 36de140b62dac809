/*
 * Holds shared integer outcome codes. Negative values are app-side conditions such as timeouts,
 * OTP limits, missing internet or cancellation. Positive values match standard HTTP status codes.
 */
package com.zenrenex.data

interface DataSource {
    companion object {
        /**
         * Every app-side code is negative and every HTTP code is positive, so one Int can carry
         * either kind without the two clashing.
         */
        const val UNKNOWN = -1
        const val TIMEOUT = -2
        const val MAX_OTP_REACHED = -43
        const val OTP_EXPIRED = -42
        const val DIGITAL_CARDS_NOT_ALLOWED = -46
        const val RENEW_REGISTRATION_ERROR = -45
        const val CONFIGURATIONS_ERROR = -44
        const val NO_INTERNET = -100
        const val CANCELLATION = -200

        // HTTP STATUS -Start
        const val SEE_OTHER = 303
        const val BAD_REQUEST = 400
        const val UNAUTHORISED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val REQUEST_TIMEOUT = 408
        const val CONFLICT = 409
        const val TOO_MANY_REQUESTS = 429
        const val INTERNAL_SERVER_ERROR = 500
        const val NOT_IMPLEMENTED = 501
        const val SERVICE_UNAVAILABLE = 503
        const val NOT_EXTENDED = 510
        // HTTP STATUS -End
    }

}
