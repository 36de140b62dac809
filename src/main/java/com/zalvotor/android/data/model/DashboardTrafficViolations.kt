package com.zalvotor.android.data.model

import java.util.Date

/**
 * lastViolationDate may be null, and a Date is mutable and shared by reference.
 */
class DashboardTrafficViolations(
    val totalViolations: Int, // Total Traffic Violations
    val totalViolationsAmount: Double, // Total Traffic Violations Amount
    val lastViolationDate: Date?
)
