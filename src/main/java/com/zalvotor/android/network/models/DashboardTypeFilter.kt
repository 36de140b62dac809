/*
 * Lists the dashboard filter choices: ALL and BASIC, plus five named areas.
 */
package com.zalvotor.android.network.models

enum class DashboardTypeFilter {
	ALL, BASIC,
	VEHICLES,
	TRAFFIC_VIOLATIONS,
	LABOUR_IMPORTATIONS,
	VISIT_VISAS,
	TRAVEL_PERMITS
}
