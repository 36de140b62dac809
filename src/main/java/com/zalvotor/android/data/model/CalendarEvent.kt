/*
 * Immutable calendar entry: id, Int title, start and end Long values, address.
 */
package com.zalvotor.android.data.model

data class CalendarEvent(
    val id: String,
    val title: Int,
    val startMillis: Long,
    val endMillis: Long,
    val address: String
)
