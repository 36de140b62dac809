/*
 * Groups list items under one appointment's type resource and its address and date, both kept as
 * plain strings.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class ViewAppointmentBucket(
    val appointmentType: Resource,
    val appointmentAddress: String,
    val appointmentDate: String,
    val items: List<Item2>
)
