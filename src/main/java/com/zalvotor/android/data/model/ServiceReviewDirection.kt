package com.zalvotor.android.data.model

/**
 * Where a service review screen goes after submitting: straight to the next step, or to the
 * one-time code.
 */
enum class ServiceReviewDirection {
    NEXT,
    OTP
}
