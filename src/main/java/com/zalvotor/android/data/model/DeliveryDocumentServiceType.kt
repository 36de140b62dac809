package com.zalvotor.android.data.model

/**
 * Service behind a delivery document; unknown codes map to UNKNOWN.
 */
enum class DeliveryDocumentServiceType {
    UNKNOWN
}
