package com.zalvotor.android.data.model

/**
 * The passport service a PassportTransaction comes from.
 */
enum class PassportTransactionType {
    ISSUE_PASSPORT,
    ISSUE_MINOR_PASSPORT,
    RENEW_PASSPORT,
    RENEW_MINOR_PASSPORT,
    UPDATE_PASSPORT
}
