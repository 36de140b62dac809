package com.zalvotor.android.data.model

/**
 * Why a document is reported missing; sent by constant name.
 */
enum class MissingDocumentReason {
    LOST,
    STOLEN
}
