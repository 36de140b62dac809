/*
 * Declares two choices, OTP and NEXT, with no data or behavior.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review

enum class Direction { OTP, NEXT }
