/*
 * Holds the user name and the three tab counts, each zero by default.
 */
package com.zalvotor.android.individual.dashboard

class DashboardViewObject(
        val userName: String,
        val todosCount: Int = 0,
        val expiredCount: Int = 0,
        val appointmentsCount: Int = 0
)
