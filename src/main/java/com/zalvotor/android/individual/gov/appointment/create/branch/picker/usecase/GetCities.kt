/*
 * Fetches cities for the appointment branch picker and turns each repository lookup entry into an
 * AppointmentCity, so callers get the same List<AppointmentLocation> shape as the region and
 * branch use cases.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase

import com.zalvotor.android.data.model.AppointmentCity
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetCities(private val repository: AppointmentsRepository) : AsyncUseCase<Unit, List<AppointmentLocation>>() {

    override suspend fun run(input: Unit): Outcome<List<AppointmentLocation>> {
        // The repository hands back lookup entries with an id and a name rather than locations.
        val lookupOutcome = repository.getCities()
        // Convert the lookup entries into city locations
        return lookupOutcome.map { lookups -> lookups.map { AppointmentCity(it.id, it.name) } }
    }
}
