package com.zalvotor.android.data.model

/**
 * Which flow raised a missing-documents alert: reporting a missing document or replacing one.
 */
enum class DocumentAlertType {
    MISSING,
    REPLACEMENT
}
