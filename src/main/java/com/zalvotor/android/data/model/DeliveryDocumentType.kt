package com.zalvotor.android.data.model

/**
 * Kind of document a delivery is for; unknown codes map to UNKNOWN.
 */
enum class DeliveryDocumentType {
    DRIVING_LICENSE,
    VEHICLE_REGISTRATION,
    UNKNOWN
}
