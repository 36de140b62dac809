package com.zalvotor.android.data.model

/**
 * Plain class, not data, so two addresses compare equal only by reference.
 */
class DashboardAddress(
    val city: String, // City Name
    val postalCode: String, // Postal Code
    val poBox: String // PO Box
)
