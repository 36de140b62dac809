package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.appointmentService
import com.zalvotor.android.individual.gov.appointment.create.bindDatesProvider
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeNavigator
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Reschedules the appointment given in [UpdateAppointmentActivityArgs]: the service is validated,
 * then the services, branch, date and time start from the appointment's own and the chosen slot
 * replaces it.
 */
class UpdateAppointmentActivity : StepActivity() {

    private val args by lazy { UpdateAppointmentActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.update_appointment_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("UpdateAppointmentModule") {
        bind<String>("serviceName") with singleton { args.serviceName }
        bind<List<IndividualService>>() with provider { listOf(appointmentService(args.sector)) }
        bind<EvdaraIndividualNavigator>() with provider(EvdaraUpdateNavigatorFactory)
        bind<ServiceBeneficiary>() with provider(PersonalBeneficiaryFactory)
        bind<Boolean>() with provider { args.isAnonymous }
        bind<Sector>() with provider { args.sector }
        bind<Appointment>() with provider { args.appointment }
        // Singleton, so every step shares one AppointmentBucket, which starts from the
        // appointment being updated.
        bind<AppointmentsRepository>() with singleton {
            AppointmentsRepository(
                instance(),
                args.sector,
                args.isAnonymous,
                args.appointment.toBucket(),
                args.appointment
            )
        }
        // The update revalidates the service session on a 408, then refreshes the token.
        bind<AsyncUseCase<String, AppointmentTransaction>>() with provider {
            RefreshTokenUseCase(UpdateSessionUseCaseFactory(this), instance(), instance(), instance())
        }
        bindDatesProvider()
        bind<SelectTimeNavigator>() with provider(UpdateNavigatorFactory)
        // The success screen's texts: Muroor and Istiqdam name their sector.
        bind<SuccessContentFactory>() with provider {
            when (args.sector) {
                Sector.MUROOR -> SuccessContentFactory.AppointmentMuroorUpdatedFactory(getString(args.sector.titleRes))
                Sector.ISTIQDAM -> SuccessContentFactory.AppointmentIstiqdamUpdatedFactory(getString(args.sector.titleRes))
                else -> SuccessContentFactory.AppointmentUpdatedFactory
            }
        }
    }

    /**
     * One title per step, in order: services, branch, date and time.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.select_services,
        R.string.select_branch,
        R.string.choose_date_and_time_of_appointment
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_appointment_success
    )
}
