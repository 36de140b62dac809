package com.zalvotor.android.data.model

/**
 * Counts are plain Ints, and nothing ties inside plus outside to total.
 */
class DashboardDependents(
    val totalDependents: Int, // Total Dependents
    val dependentsInside: Int, // Dependents Inside Country
    val dependentsOutside: Int // Dependents Outside Country
)
