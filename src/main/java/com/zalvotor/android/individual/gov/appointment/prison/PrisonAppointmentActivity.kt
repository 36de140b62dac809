/*
 * Configures a step-based screen flow for booking a prison visit appointment by overriding hooks
 * of StepActivity: the navigation graph, a Kodein dependency module, step titles and the
 * destinations that close the service. The module ties the flow to the PRISON_VISIT sector and a
 * personal beneficiary. Within this module, the repository is a singleton, so everything resolving
 * it shares one AppointmentBucket, while the other bindings are providers built fresh on each
 * lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison

import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PrisonAppointmentData
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.bindDatesProvider
import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeNavigator
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class PrisonAppointmentActivity : StepActivity() {

    override fun getGraphResource(): Int =
        R.navigation.prison_appointment_graph

    override fun provideModule(): Kodein.Module {
        return Kodein.Module("PrisonAppointmentActivityModule") {
            bind<String>("serviceName") with singleton { "prison_appointment" }
            bind<List<IndividualService>>() with provider { listOf(IndividualService.APPOINTMENTS_PRISON) }
            bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.PrisonAppointmentNavigator }
            // As a singleton, one repository and its AppointmentBucket holding an empty
            // PrisonAppointmentData are created on first lookup and then reused, so data gathered
            // on one screen is visible on later ones.
            bind<AppointmentsRepository>() with singleton {
                AppointmentsRepository(
                    instance(),
                    Sector.PRISON_VISIT,
                    false,
                    AppointmentBucket(prisonAppointmentData = PrisonAppointmentData())
                )
            }
            bindDatesProvider()

            // The provider body runs at each lookup, so navController is read when a navigator is
            // requested rather than when the module is built.
            bind<SelectTimeNavigator>() with provider {
                SelectTimeNavigator.CreateAppointmentNavigator(navController)
            }

            bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
            bind<Sector>() with provider { Sector.PRISON_VISIT }
        }
    }

    /**
     * Titles are listed in flow order: prisoner, then date and time, then review.
     */
    override fun providesSteps(): List<Int> {
        return listOf(
            R.string.select_prisoner,
            R.string.choose_date_and_time_of_appointment,
            R.string.review_details
        )
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_prison_appointment_success
    )


}

/**
 * Holds the same text as the "serviceName" binding above.
 */
const val PRISON_APPOINTMENT = "prison_appointment"
