package com.zalvotor.android.data.model

/**
 * The visa service a VisaTransaction comes from.
 */
enum class VisaTransactionType {
    EXIT_RE_ENTRY_VISA,
    FINAL_EXIT_VISA,
    CANCEL_VISA,
    EMPTY
}
