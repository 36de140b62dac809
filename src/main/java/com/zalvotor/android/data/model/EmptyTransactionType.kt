/*
 * Kinds of empty transaction that an EmptyTransaction can be tagged with.
 */
package com.zalvotor.android.data.model

enum class EmptyTransactionType {
    QABUL, MISSING_DOCUMENT, EJAR_CONTRACT, TAQDEER, CANCEL_TRAVEL_PERMIT,DIGITAL_IDENTITY
}
