/*
 * Names the review step's two routes: NEXT and OTP.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.review

enum class Direction {
    NEXT, OTP
}
