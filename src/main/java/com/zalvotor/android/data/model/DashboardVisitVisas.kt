/*
 * Holds three visa counts for a dashboard: valid, expired and total.
 */
package com.zalvotor.android.data.model

class DashboardVisitVisas(val visasValid: Int,
                          val visasExpired: Int,
                          val totalVisas: Int)
