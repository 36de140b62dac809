/*
 * Builds the appointments repository for a Kodein binding, taking the IndividualRemote from the
 * container and fixing the sector to CIVIL_AFFAIRS.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object AppointmentsRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> AppointmentsRepository {
    /**
     * Each call creates a new AppointmentBucket, so repositories built by separate calls never
     * share one.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) =
        AppointmentsRepository(kodein.instance<IndividualRemote>(), Sector.CIVIL_AFFAIRS, false, AppointmentBucket())
}
