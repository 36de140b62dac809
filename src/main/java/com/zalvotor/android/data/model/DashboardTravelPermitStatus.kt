package com.zalvotor.android.data.model

/**
 * Whether travel permits are available, for civilians and for the military.
 */
class DashboardTravelPermitStatus(
    val travelPermitAvailable: Boolean,
    val travelPermitAvailableMilitary: Boolean
)
