package com.zalvotor.android.data.model

/**
 * Status of a qabul request; also sent by name as the list filter.
 */
enum class QabulRequestStatus {
    PENDING,
    ACCEPTED
}
