/*
 * Enumerates the five outcome values a calendar action can be tagged with.
 */
package com.zalvotor.android.individual.gov.appointment.success

enum class CalendarActionEvent {
    ADDED, ALREADY_ADDED, UPDATED, CANCELLED, UNKNOWN
}
