/*
 * Acts as a Kodein provider function: each call resolves the remote dependency through
 * IndividualRemoteType and pairs it with the sector and transaction fixed at construction. Every
 * call creates a new AppointmentsRepository, while all calls on one factory share the same sector
 * and transaction.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds a repository seeded with the bucket of the transaction's appointment.
 */
class AppointmentsRepositoryFactory(
    private val sector: Sector,
    private val transaction: AppointmentTransaction
) : (NoArgBindingKodein<*>) -> AppointmentsRepository {
    override fun invoke(hostKodein: NoArgBindingKodein<*>): AppointmentsRepository {
        // Arguments are positional: the literal false comes third, and the bucket is recomputed
        // from transaction.appointment on each invocation.
        return AppointmentsRepository(
            hostKodein.dkodein.Instance(TT(IndividualRemoteType()), null),
            sector,
            false,
            transaction.appointment.toBucket()
        )
    }
}
