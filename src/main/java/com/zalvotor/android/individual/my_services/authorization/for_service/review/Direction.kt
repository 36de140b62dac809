/*
 * Two constants, OTP and NEXT, with no data attached.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.review

enum class Direction {
    OTP, NEXT
}
