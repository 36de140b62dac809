package com.zalvotor.android.individual.gov.appointment.create

import android.os.Bundle
import com.zalvotor.android.data.model.AppointmentBucket
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DocumentReplacementData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.time.DatesProvider
import com.zalvotor.android.individual.gov.appointment.create.time.refactor.SelectTimeNavigator
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.documents_replacement.info.DocumentsReplacementInfoFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.step.StepActivity
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

const val DOCUMENTS_REPLACEMENT = "documents_replacement"

/**
 * Books an appointment with the sector given in [CreateAppointmentActivityArgs]: the service is
 * validated, then services, branch, date and time are chosen, reviewed and sent. When the
 * arguments carry a missing-document beneficiary the same steps book the appointment of a
 * documents replacement request, starting with the choice of documents.
 */
class CreateAppointmentActivity : StepActivity() {

    private val args by lazy { CreateAppointmentActivityArgs.fromBundle(intent.extras!!) }

    private val isDocumentsReplacement: Boolean
        get() = args.missingDocumentBeneficiary != null

    override fun getGraphResource(): Int = R.navigation.create_appointment_graph

    // The validation step reads isAnonymous from these.
    override fun getExtras(): Bundle? = intent?.extras

    override fun provideModule(): Kodein.Module = Kodein.Module("CreateAppointmentModule") {
        bind<String>("serviceName") with singleton {
            if (isDocumentsReplacement) DOCUMENTS_REPLACEMENT else args.serviceName
        }
        bind<List<IndividualService>>() with provider {
            if (isDocumentsReplacement) {
                listOf(IndividualService.APPOINTMENTS_CIVIL_AFFAIRS, IndividualService.DOCUMENTS_REPLACEMENT)
            } else {
                listOf(appointmentService(args.sector))
            }
        }
        bind<EvdaraIndividualNavigator>() with provider {
            if (isDocumentsReplacement) {
                EvdaraIndividualNavigator.DocumentReplacementNavigator(args.missingDocumentSummary)
            } else {
                EvdaraIndividualNavigator.CreateAppointmentNavigator
            }
        }
        args.missingDocumentBeneficiary?.let { beneficiary ->
            bind<MissingDocumentBeneficiary>() with provider { beneficiary }
            bind<InfoFactory>() with provider { DocumentsReplacementInfoFactory() }
        }
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
        bind<Boolean>() with provider { args.isAnonymous }
        // Keep this sector the same as the one given to the repository below.
        bind<Sector>() with provider { args.sector }
        // Singleton, so every step shares one AppointmentBucket. A documents replacement chosen
        // before this flow (from a reported document) starts in the bucket, with the services the
        // report names, as the documents step would add them.
        bind<AppointmentsRepository>() with singleton {
            AppointmentsRepository(
                instance(),
                args.sector,
                args.isAnonymous,
                AppointmentBucket(
                    services = args.missingDocumentSummary?.services.orEmpty()
                        .map { AppointmentService(it, null, emptyList()) },
                    documentsReplacementData = args.missingDocumentSummary?.let { summary ->
                        DocumentReplacementData(
                            listOf(summary),
                            summary.documentHolderName,
                            summary.documentHolderId
                        )
                    }
                )
            )
        }
        bindDatesProvider()
        // Read when a step asks for it, after navController is set.
        bind<SelectTimeNavigator>() with provider {
            SelectTimeNavigator.CreateAppointmentNavigator(navController)
        }
        bind<SuccessContentFactory>() with provider {
            SuccessContentFactory.AppointmentBookedFactory
        }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
            RefreshTokenUseCase(GetUserDetailed(instance()), instance(), instance(), instance())
        }
    }

    /**
     * One title per step, in order: services (or documents), branch, date and time, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        if (isDocumentsReplacement) R.string.choose_documents else R.string.select_services,
        R.string.select_branch,
        R.string.choose_date_and_time_of_appointment,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_more_information,
        R.id.fragment_service_validation,
        R.id.fragment_appointment_success,
        R.id.replacementRequestedFragment
    )
}

/**
 * The e-service whose validation opens the appointment flow of the given sector.
 */
fun appointmentService(sector: Sector): IndividualService = when (sector) {
    Sector.PASSPORT -> IndividualService.APPOINTMENTS_PASSPORT
    Sector.CIVIL_AFFAIRS -> IndividualService.APPOINTMENTS_CIVIL_AFFAIRS
    Sector.PRISON_VISIT -> IndividualService.APPOINTMENTS_PRISON
    Sector.SHAHEED_ON_DUTY -> IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY
    Sector.MUROOR -> IndividualService.APPOINTMENTS_MUROOR
    Sector.ISTIQDAM -> IndividualService.APPOINTMENTS_ISTIQDAM
}

/**
 * Bound as a singleton, so the appointment bucket and calendar type are read once, when
 * DatesProvider is first resolved; later changes to them are not seen.
 */
fun Kodein.Builder.bindDatesProvider() {
    bind<DatesProvider>() with singleton {
        val appointmentsRepository: AppointmentsRepository = instance()
        val configRepository: ConfigurationRepository = instance()
        val appPreferences: AppPreferences = instance()
        val documentsReplacement: DocumentReplacementData? =
                appointmentsRepository.getAppointmentBucket().documentsReplacementData

        // Any calendar type other than "gregorian" falls back to the Umm al-Qura calendar.
        val calendar = if (appPreferences.getCalendarType() == "gregorian") {
            Calendar.getInstance()
        } else {
            UmmalquraCalendar()
        }
        calendar.initializeCalendar()
        var datesProvider = DatesProvider(calendar, appPreferences.getLocale())

        // Appointments for a documents replacement start after the blocked days
        if (documentsReplacement != null) {
            // Shifts the same calendar forward, e.g. 3 blocked days moves the start from day 10 to
            // day 13; the earlier provider is then replaced.
            calendar.add(Calendar.DAY_OF_YEAR, configRepository.numberOfBlockedDaysForAppointment)
            datesProvider = DatesProvider(calendar, appPreferences.getLocale())
        }
        datesProvider
    }
}
