package com.zalvotor.android.data.model

/**
 * Counts are plain Ints, and nothing ties expired or outside to the total.
 */
class DashboardSponsorees(
    val totalSponsorees: Int, // Total Sponsorees
    val sponsoreesExpired: Int, // Total Sponsorees Expired
    val sponsoreesMustRenew: Int, // Total Sponsorees Must Renew
    val sponsoreesOutside: Int // Sponsorees (Outside Country)
)
