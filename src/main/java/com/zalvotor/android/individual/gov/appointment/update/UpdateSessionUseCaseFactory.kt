/*
 * Builds the service session use case for updating an appointment. It resolves
 * AppointmentsRepository from the container and wraps it in UpdateAppointment. It then resolves
 * the List<IndividualService> workflow steps and hands both to refreshServiceSessionWith on the
 * binding context, whose result is returned.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.update.time.usecase.UpdateAppointment
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateSessionUseCaseFactory : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<String, AppointmentTransaction> {

    override fun invoke(ctx: NoArgBindingKodein<*>): ServiceSessionUseCase<String, AppointmentTransaction> {

        // A null tag selects the untagged repository binding, looked up through the
        // AppointmentsRepositoryReference token.
        val appointmentsRepository: AppointmentsRepository =
            ctx.dkodein.Instance(TT(AppointmentsRepositoryReference()), null)
        val useCase = UpdateAppointment(appointmentsRepository)

        // The untagged List<IndividualService> binding supplies the workflow steps for the
        // session.
        val workflowSteps = ctx.dkodein.Instance(TT(IndividualServiceListReference()), null)

        return ctx.refreshServiceSessionWith(useCase, workflowSteps)
    }
}
