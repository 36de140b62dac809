/*
 * Names the three location levels: region, city and branch.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker

enum class AppointmentLocationPicker {
    REGION, CITY, BRANCH
}
