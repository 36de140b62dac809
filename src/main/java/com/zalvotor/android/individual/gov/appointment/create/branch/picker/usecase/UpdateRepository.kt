/*
 * Base for the picker's update use cases: each reads the current selection's id and writes a new
 * selection through the shared repository.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository

abstract class UpdateRepository<T : AppointmentLocation>(val repository: AppointmentsRepository) {

    abstract fun getSelectedItemId(): String?

    abstract fun update(t: T)
}
