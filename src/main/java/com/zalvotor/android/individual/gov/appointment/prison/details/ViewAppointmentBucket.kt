/*
 * Groups one appointment's address and date with the list items shown for it.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.view.adapter2.Item2

class ViewAppointmentBucket(
    val appointmentAddress: String,
    val appointmentDate: String,
    val items: List<Item2>
)
