/*
 * Builds, for each kind of completed transaction, a Kodein module that wires up the success screen
 * shown afterwards. InjectorProvider is a visitor: the transaction's own type picks one get
 * overload. Some overloads then branch again on a type field of the transaction, a cancel flag, or
 * a direction ordinal carried in the navigation arguments. Each module reads those arguments from
 * the Bundle given to the constructor and binds the screen's view model under a tag equal to the
 * view model's simple class name. Most constructor parameters are left to instance() lookups that
 * the surrounding container has to satisfy. The activity supplies the context for the calendar
 * data source, the geocoder and the state renderers.
 */
package com.zalvotor.android.individual.gov.service.success

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvotor.android.data.IndividualTransactionVisitor
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DigitalIdentityTransaction
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.IqamaServiceType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PassportTransactionType
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.data.model.VisaTransactionType
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessViewModel
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessViewModel
import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import com.zalvotor.android.individual.gov.service.absence.success.RegisterAsAbsentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.absence.success.RegisterAsAbsentSuccessViewModel
import com.zalvotor.android.individual.gov.service.delivery.success.DocumentRequestedFragmentArgs
import com.zalvotor.android.individual.gov.service.delivery.success.DocumentRequestedViewModel
import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedFragmentArgs
import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedViewModel
import com.zalvotor.android.individual.gov.service.driving_license.success.DrivingLicenseRenewedFragmentArgs
import com.zalvotor.android.individual.gov.service.driving_license.success.DrivingLicenseRenewedViewModel
import com.zalvotor.android.individual.gov.service.issue_iqama.success.IqamaIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.issue_iqama.success.IqamaIssuedViewModel
import com.zalvotor.android.individual.gov.service.muqeem_print.success.MuqeemPrintSuccessViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.success.PassportIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.issue.success.PassportIssuedViewModel
import com.zalvotor.android.individual.gov.service.passport.renew.success.PassportRenewedFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.renew.success.PassportRenewedViewModel
import com.zalvotor.android.individual.gov.service.renew_iqama.success.IqamaRenewedViewModel
import com.zalvotor.android.individual.gov.service.sponsorship.release.success.SponsorshipReleasedFragmentArgs
import com.zalvotor.android.individual.gov.service.sponsorship.release.success.SponsorshipReleasedViewModel
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.success.SponsorshipTransferredFragmentArgs
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.success.SponsorshipTransferredViewModel
import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedViewModel
import com.zalvotor.android.individual.gov.service.travel_permits.view.success.PermitCancelledFragmentArgs
import com.zalvotor.android.individual.gov.service.travel_permits.view.success.PermitCancelledViewModel
import com.zalvotor.android.individual.gov.service.visa.cancel.success.VisaCancelledViewModel
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success.ExitReEntryVisaIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success.ExitReEntryVisaIssuedViewModel
import com.zalvotor.android.individual.gov.service.visa.final_exit.success.FinalExitVisaIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.final_exit.success.FinalExitVisaIssuedViewModel
import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedViewModel
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedViewModel
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedViewModel
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedViewModel
import com.zalvotor.android.individual.my_services.digital_cards.success.DeleteDigitalCardSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.digital_cards.success.DeleteDigitalCardSuccessViewModel
import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedFragmentArgs
import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedViewModel
import com.zalvotor.android.individual.my_services.missing_documents.success.MissingDocumentReportedFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.success.MissingDocumentsReportedViewModel
import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.qabul_requests.success.QabulRequestSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.qabul_requests.success.QabulRequestSuccessViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.success.EjarContractSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.rental_contracts.success.EjarContractSuccessViewModel
import com.zalvotor.android.individual.my_services.taqdeer.success.TaqdeerSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.taqdeer.success.TaqdeerSuccessViewModel
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.vehicles.authorization.issue.success.VehicleAuthorizationIssuedViewModel
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.geocoder.EvdaraGeocoder
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.model.CalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CalendarEventInput
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdfInput
import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Holds the navigation Bundle and the activity for one success screen. The Bundle may be null.
 * Every navArgs read parses it as the argument class of the overload that the transaction selects,
 * so it has to belong to that transaction's success destination.
 */
class InjectorProvider(
    private val arguments: Bundle?,
    private val activity: AppCompatActivity
) : IndividualTransactionVisitor<Kodein.Module> {

    /**
     * Empty transactions carry no data that picks a screen, so the screen is chosen by
     * transactionType. The when is the expression body, so the compiler demands a branch for every
     * EmptyTransactionType constant; a new constant will not build until it gets a module here.
     */
    override fun get(emptyTransaction: EmptyTransaction) =
        when (emptyTransaction.transactionType) {
            // The delete-card view model takes the transaction and the card type from the
            // arguments, with one container-resolved dependency between them.
            EmptyTransactionType.DIGITAL_IDENTITY -> Kodein.Module("DigitalCardSuccessTransactionModule") {
                // A consumer must request the view model with the same tag string, so renaming the
                // class changes the key. A provider binding builds a new view model on every
                // request.
                bind<DeleteDigitalCardSuccessViewModel>(tag = DeleteDigitalCardSuccessViewModel::class.java.simpleName) with provider {
                    // The delegate is declared inside the provider, so the arguments are only
                    // touched when the view model is requested, not when the module's bindings are
                    // declared.
                    val navArgs: DeleteDigitalCardSuccessFragmentArgs by navArgs(arguments)
                    DeleteDigitalCardSuccessViewModel(
                        navArgs.transaction,
                        instance(),
                        navArgs.digitalCardType
                    )
                }
            }
            // Both personId and referenceNumber come from the arguments; two container-resolved
            // services sit between them and the transaction.
            EmptyTransactionType.CANCEL_TRAVEL_PERMIT -> Kodein.Module("PermitCancelledSuccessTransactionModule") {
                bind<PermitCancelledViewModel>(tag = PermitCancelledViewModel::class.java.simpleName) with provider {
                    val navArgs: PermitCancelledFragmentArgs by navArgs(arguments)
                    PermitCancelledViewModel(
                        navArgs.personId,
                        instance(),
                        instance(),
                        navArgs.transaction,
                        navArgs.referenceNumber
                    )
                }
            }
            // The summary and beneficiary come from the arguments, followed by three
            // container-resolved parameters.
            EmptyTransactionType.MISSING_DOCUMENT -> Kodein.Module("MissingDocumentReportedModule") {
                bind<MissingDocumentsReportedViewModel>(tag = MissingDocumentsReportedViewModel::class.java.simpleName) with provider {
                    val navArgs: MissingDocumentReportedFragmentArgs by navArgs(arguments)
                    MissingDocumentsReportedViewModel(
                        navArgs.transaction,
                        navArgs.missingDocumentSummary,
                        navArgs.missingDocumentBeneficiary,
                        instance(),
                        instance(),
                        instance()
                        )
                }
            }
            // Only the transaction and the reference number come from the arguments; the last
            // parameter is resolved from the container.
            EmptyTransactionType.TAQDEER -> Kodein.Module("TaqdeerSuccessTransactionModule") {
                bind<TaqdeerSuccessViewModel>(tag = TaqdeerSuccessViewModel::class.java.simpleName) with provider {
                    val navArgs: TaqdeerSuccessFragmentArgs by navArgs(arguments)
                    TaqdeerSuccessViewModel(
                        navArgs.transaction,
                        navArgs.referenceNumber,
                        instance()
                    )
                }
            }
            // Unlike the branches above, the Ejar view model receives the visited emptyTransaction
            // itself rather than a transaction read back from the arguments. Only the accept flag
            // and the contract id come from the Bundle.
            EmptyTransactionType.EJAR_CONTRACT -> Kodein.Module("EjarContractsSuccessTransactionModule") {
                bind<EjarContractSuccessViewModel>(tag = EjarContractSuccessViewModel::class.java.simpleName) with provider {
                    val navArgs: EjarContractSuccessFragmentArgs by navArgs(arguments)
                    EjarContractSuccessViewModel(
                        emptyTransaction,
                        navArgs.isAccepted,
                        navArgs.contractId,
                        instance(),
                        instance()
                    )
                }
            }
            // Like Ejar, this branch passes the visited transaction, and it takes isReject and
            // requestNumber from the arguments.
            EmptyTransactionType.QABUL -> Kodein.Module("QabulRequestSuccessTransactionModule") {
                bind<QabulRequestSuccessViewModel>(tag = QabulRequestSuccessViewModel::class.java.simpleName) with provider {
                    val navArgs: QabulRequestSuccessFragmentArgs by navArgs(arguments)
                    QabulRequestSuccessViewModel(
                        emptyTransaction,
                        navArgs.isReject,
                        navArgs.requestNumber,
                        instance(),
                        instance()
                    )
                }
            }
        }

    /**
     * The arguments are declared at module level. The renewal period and the user are exposed as
     * bindings of their own so the view model below can pull them in through instance().
     */
    override fun get(transaction: DrivingLicenseRenewalTransaction) =
        Kodein.Module("LicenseRenewalTransactionModule") {
            val navArgs: DrivingLicenseRenewedFragmentArgs by navArgs(arguments)
            // The String binding carries a tag so it cannot clash with an untagged String. The
            // view model asks for it with the same "renewalPeriod" tag, and each request reads
            // navArgs.renewalPeriod again.
            bind<String>(tag = "renewalPeriod") with provider { navArgs.renewalPeriod }
            // This binding is untagged, so any instance<UserBasic>() resolved in this container
            // gets the user from the arguments.
            bind<UserBasic>() with provider { navArgs.userBasic }
            // The seven parameters are positional and must follow the constructor order. The first
            // is the tagged period and the fifth is the visited transaction. Which untagged
            // instance() call receives the UserBasic depends on the constructor's parameter types.
            bind<DrivingLicenseRenewedViewModel>(tag = DrivingLicenseRenewedViewModel::class.java.simpleName) with provider {
                DrivingLicenseRenewedViewModel(
                    instance(tag = "renewalPeriod"),
                    instance(),
                    instance(),
                    instance(),
                    transaction,
                    instance(),
                    instance()
                )
            }
        }

    /**
     * Binds only a state renderer and no view model, and the visited transaction is not used.
     */
    override fun get(digitalIdentityTransaction: DigitalIdentityTransaction) =
        Kodein.Module("DigitalIdentitySuccessTransactionModule") {
            // The renderer is tied to this activity. The positional 1 and false are passed as
            // given, and the loading animation is set by name.
            bind<StateRenderer<Intent>>() with provider {
                StateRenderer<Intent>(
                    activity,
                    instance(),
                    1,
                    false,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }

    /**
     * The binding object is built with the visited transaction and applied to this module's
     * builder through invoke(this).
     */
    override fun get(vehicleRegistrationTransaction: VehicleRegistrationTransaction) =
        Kodein.Module("VehicleRegistrationRenewalTransactionModule") {
            // Bound under the renewed screen's view model, with its simple class name as tag.
            VehicleRegistrationRenewedBinding(vehicleRegistrationTransaction).invoke(this)
        }

    /**
     * personId is the only value read from the arguments. The transaction passed on is the visited
     * one, and the three remaining parameters come from the container.
     */
    override fun get(absentCaseTransaction: AbsentCaseTransaction) =
        Kodein.Module("AbsentRegistrationSuccessTransactionModule") {
            bind<RegisterAsAbsentSuccessViewModel>(tag = RegisterAsAbsentSuccessViewModel::class.java.simpleName) with provider {
                val navArgs: RegisterAsAbsentSuccessFragmentArgs by navArgs(arguments)
                RegisterAsAbsentSuccessViewModel(navArgs.personId, absentCaseTransaction, instance(), instance(), instance())
            }
        }

    /**
     * Here the cancel choice comes from a Boolean in the arguments, and the same flag is passed on
     * to the view model.
     */
    override fun get(prisonAppointmentTransaction: PrisonAppointmentTransaction) =
        Kodein.Module("PrisonAppointmentModule") {
            // The delegate is declared at module level and read straight away by the if below, so
            // the arguments are parsed while the bindings are being declared.
            val navArgs: PrisonAppointmentSuccessFragmentArgs by navArgs(arguments)
            // The view model receives navArgs.transaction directly, so this binding serves other
            // consumers that request PrisonAppointmentTransaction. The visited transaction is not
            // used in this module.
            bind<PrisonAppointmentTransaction>() with provider { navArgs.transaction }
            // Exactly one SuccessContentFactory and one calendar-input use case are bound,
            // depending on the flag. Declaring both in one module would bind the same type twice.
            if (navArgs.isCancelled) {
                bind<SuccessContentFactory>() with provider {
                    SuccessContentFactory.PrisonAppointmentCancelledFactory
                }
                // A cancelled appointment's calendar event is removed, a booked one's is added.
                bind<AsyncUseCase<CalendarEventInput, Unit>>() with provider { DeleteCalendarEvent(instance()) }
            } else {
                bind<SuccessContentFactory>() with provider {
                    SuccessContentFactory.PrisonAppointmentBookedFactory
                }
                bind<AsyncUseCase<CalendarEventInput, Unit>>() with provider { CreateCalendarEvent(instance()) }
            }
            // Kodein keys the binding on the full generic type given to bind, so only a request
            // for AsyncUseCase<CalendarEvent, Boolean> finds it. The cast compiles unchecked
            // because type arguments are erased at runtime.
            @Suppress("UNCHECKED_CAST")
            bind<AsyncUseCase<CalendarEvent, Boolean>>() with provider {
                QueryCalendarEvent(instance()) as AsyncUseCase<CalendarEvent, Boolean>
            }
            // Built from the activity's ContentResolver and the activity itself; a new data source
            // is created on each request.
            bind<CalendarDataSource>() with provider {
                CalendarDataSource(activity.contentResolver, activity)
            }
            // The locale is read from the AppPreferences in the container each time the provider
            // runs, so later requests see the current locale.
            bind<EvdaraGeocoder>() with provider {
                EvdaraGeocoder(activity, instance<AppPreferences>().locale)
            }

            // A singleton binding, so within one container every request gets the same view model.
            // appointmentsRepository uses instanceOrNull, which gives null when the container has
            // no AppointmentsRepository binding; this module declares none.
            bind<PrisonAppointmentSuccessViewModel>(tag = PrisonAppointmentSuccessViewModel::class.java.simpleName) with singleton {
                PrisonAppointmentSuccessViewModel(
                    isCancelled = navArgs.isCancelled,
                    appointmentsRepository = instanceOrNull(),
                    getAppointmentPdf = instance(),
                    pdfViewerIntentFactory = instance(),
                    errorHandler = instance(),
                    filesDirectory = instance(),
                    transaction = navArgs.transaction,
                    dateFormatter = instance(),
                    dateConverter = instance(),
                    appPreferences = instance(),
                    analyticsLogger = instance(),
                    contentFactory = instance(),
                    handleCalendarEvent = instance(),
                    queryCalendarEvent = instance(),
                    geocoder = instance(),
                    dashboardCache = instance()
                )
            }

            // The prison PDF use case is registered through refreshTokenProvider rather than
            // provider, with the container supplying its one dependency.
            bind<AsyncUseCase<GetPrisonAppointmentPdf.Input, PdfDownloadResponse>>() with refreshTokenProvider { GetPrisonAppointmentPdf(instance()) }

            // This is the same renderer as in the digital identity module. It is declared again
            // because each module's bindings stand on their own.
            bind<StateRenderer<Intent>>() with provider {
                StateRenderer<Intent>(
                    activity,
                    instance(),
                    1,
                    false,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }

    /**
     * The branch here comes from an integer direction in the arguments rather than a Boolean. The
     * cancel path also needs the appointment's sector.
     */
    override fun get(appointmentTransaction: AppointmentTransaction) =
        Kodein.Module("AppointmentSuccessModule") {
            // The delegate is declared at module level and used at once to compute the direction,
            // so the arguments are parsed while the bindings are declared.
            val navArgs: AppointmentSuccessFragmentArgs by navArgs(arguments)

            // Content shown after an appointment was cancelled; needs the sector of the appointment
            fun bindAppointmentCancelled() {
                // This reads the transaction from the arguments, not the visited
                // appointmentTransaction, and the bindings below capture it.
                val transaction = navArgs.transaction
                // A missing summary, or a summary without a type, throws NullPointerException
                // while the bindings are declared. This can only happen on the cancel path.
                val sector: Sector =
                    transaction.appointment.summary?.type ?: throw NullPointerException("no sector")
                // The repository is built from the sector and the transaction by a factory applied
                // to this builder. The booked path binds no AppointmentsRepository here, so the
                // view model's instance() has to find one elsewhere in the container on that path.
                bind<AppointmentsRepository>() with provider {
                    AppointmentsRepositoryFactory(sector, transaction).invoke(this)
                }
                bind<SuccessContentFactory>() with provider {
                    // The cancel label comes from the sector's string resource through the
                    // activity, and it is looked up again on each request.
                    SuccessContentFactory.AppointmentCancelledFactory(activity.getString(sector.cancelLabelRes))
                }
                // The cancelled appointment's calendar event is looked up and removed.
                bind<AsyncUseCase<CalendarEventInput, Unit>>() with provider { DeleteCalendarEvent(instance()) }
                // This binding uses a nullable CalendarEvent, unlike the non-null binding in the
                // prison and replacement modules. The booked path declares no query use case in
                // this module.
                bind<AsyncUseCase<CalendarEvent?, Boolean>>() with provider { QueryCalendarEvent(instance()) }
            }

            // Booking binds one combined update use case built from a create and a delete use
            // case. No content factory and no repository are bound on this path.
            fun bindAppointmentBooked() {
                bind<AsyncUseCase<CalendarEventInput, Unit>>() with provider {
                    UpdateCalendarEvent(CreateCalendarEvent(instance()), DeleteCalendarEvent(instance()))
                }
            }

            // The calendar data source is bound on both paths because both kinds of calendar use
            // case are built over the container.
            bind<CalendarDataSource>() with provider {
                CalendarDataSource(activity.contentResolver, activity)
            }
            // navArgs.direction is an ordinal: 0 maps to the first Direction constant, 1 to the
            // second, and a value outside the range throws ArrayIndexOutOfBoundsException.
            // Reordering the enum changes what a given number means.
            val direction = AppointmentSuccessFragment.Direction.values()[navArgs.direction]
            // Only CANCEL takes the cancel bindings; every other direction is treated as a
            // booking.
            if (direction == AppointmentSuccessFragment.Direction.CANCEL) {
                bindAppointmentCancelled()
            } else {
                bindAppointmentBooked()
            }
            // Exposed for other consumers; the view model itself receives navArgs.transaction
            // directly.
            bind<AppointmentTransaction>() with provider { navArgs.transaction }
            // The computed direction is also bound, so dependents do not need to decode the
            // ordinal again.
            bind<AppointmentSuccessFragment.Direction>() with provider { direction }
            bind<EvdaraGeocoder>() with provider {
                EvdaraGeocoder(activity, instance<AppPreferences>().locale)
            }
            // The whole argument object is bound as well, which gives dependents access to fields
            // that are not passed to the view model.
            bind<AppointmentSuccessFragmentArgs>() with provider { navArgs }
            // A singleton binding. The three calendar use cases are fetched with instanceOrNull,
            // so the view model can still be built on a path where some of them are not bound, and
            // those parameters then receive null.
            bind<AppointmentSuccessViewModel>(tag = AppointmentSuccessViewModel::class.java.simpleName) with singleton {
                AppointmentSuccessViewModel(
                    appointmentsRepository = instance(),
                    getAppointmentPdf = instance(),
                    pdfViewerIntentFactory = instance(),
                    errorHandler = instance(),
                    filesDirectory = instance(),
                    contentFactory = instance(),
                    direction = direction,
                    updateCalendarEvent = instanceOrNull(),
                    cancelCalendarEvent = instanceOrNull(),
                    queryCalendarEvent = instanceOrNull(),
                    oldAppointment = navArgs.oldAppointment,
                    appointmentTransaction = navArgs.transaction,
                    dateFormatter = instance(),
                    geocoder = instance(),
                    appPreferences = instance(),
                    analyticsLogger = instance(),
                    dashboardCache = instance()
                )
            }
            // The replacement module below declares the same GetAppointmentPdf binding.
            bind<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>() with refreshTokenProvider { GetAppointmentPdf(instance()) }
            bind<StateRenderer<Intent>>() with provider {
                StateRenderer<Intent>(
                    activity,
                    instance(),
                    1,
                    false,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }

    /**
     * The success title and message shown come from the arguments together with the transaction,
     * followed by five container-resolved services.
     */
    override fun get(processAuthorizationTransaction: ProcessAuthorizationTransaction) =
        Kodein.Module("ServiceAuthorizationProcessedViewModel") {
            val navArgs: ServiceAuthorizationProcessedFragmentArgs by navArgs(arguments)
            bind<ServiceAuthorizationProcessedViewModel>(tag = ServiceAuthorizationProcessedViewModel::class.java.simpleName) with provider {
                ServiceAuthorizationProcessedViewModel(
                    navArgs.transaction,
                    navArgs.successTitle,
                    navArgs.successMessage,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
        }

    /**
     * Only the transaction comes from the arguments, and one container-resolved service follows
     * it.
     */
    override fun get(createAuthorizationTransaction: CreateAuthorizationTransaction) =
        Kodein.Module("ServiceAuthorizationCreatedViewModel") {
            val navArgs: ServiceAuthorizationCreatedFragmentArgs by navArgs(arguments)
            bind<ServiceAuthorizationCreatedViewModel>(tag = ServiceAuthorizationCreatedViewModel::class.java.simpleName) with provider {
                ServiceAuthorizationCreatedViewModel(
                    navArgs.transaction,
                    instance()
                )
            }
        }

    /**
     * This module has the same name as the created-authorization module above; each call returns
     * only one of the two.
     */
    override fun get(createSectorVisitAuthorizationTransaction: CreateSectorVisitAuthorizationTransaction) =
        Kodein.Module("ServiceAuthorizationCreatedViewModel") {
            val navArgs: SectorVisitAuthorizationCreatedFragmentArgs by navArgs(arguments)
            // As with service authorizations, the transaction is read from the arguments and the
            // visited one is not used.
            bind<SectorVisitAuthorizationCreatedViewModel>(tag = SectorVisitAuthorizationCreatedViewModel::class.java.simpleName) with provider {
                SectorVisitAuthorizationCreatedViewModel(
                    navArgs.transaction,
                    instance()
                )
            }
        }

    /**
     * The transaction comes from the arguments and is followed by two container-resolved
     * parameters.
     */
    override fun get(createBayanatiTransaction: CreateBayanatiTransaction) =
        Kodein.Module("BayanatiAuthorizationIssuedModule") {
            val navArgs: BayanatiAuthorizationIssuedFragmentArgs by navArgs(arguments)
            bind<BayanatiAuthorizationIssuedViewModel>(tag = BayanatiAuthorizationIssuedViewModel::class.java.simpleName) with provider {
                BayanatiAuthorizationIssuedViewModel(
                    navArgs.transaction,
                    instance(),
                    instance()
                )
            }
        }

    /**
     * The transaction comes from the arguments, and five container-resolved services follow it.
     */
    override fun get(disputeViolationTransaction: DisputeViolationTransaction) =
        Kodein.Module("DisputeViolationSuccessModule") {
            val navArgs: ViolationDisputedFragmentArgs by navArgs(arguments)
            bind<ViolationDisputedViewModel>(tag = ViolationDisputedViewModel::class.java.simpleName) with provider {
                ViolationDisputedViewModel(
                    navArgs.transaction,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
        }

    /**
     * The transaction passed on is the one from the arguments, not the visited
     * travelPermitIssuanceTransaction.
     */
    override fun get(travelPermitIssuanceTransaction: TravelPermitIssuanceTransaction) =
        Kodein.Module("IssueTravelPermitSuccessTransactionModule") {
            bind<TravelPermitIssuedViewModel>(tag = TravelPermitIssuedViewModel::class.java.simpleName) with provider {
                val navArgs: TravelPermitIssuedSuccessFragmentArgs by navArgs(arguments)
                TravelPermitIssuedViewModel(
                    navArgs.transaction,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
        }

    /**
     * isAccepted and the transaction both come from the arguments; the visited transaction
     * parameter is not used in this module.
     */
    override fun get(transaction: SponsorshipTransferTransaction) =
        Kodein.Module("SponsorshipTransferredModule") {
            bind<SponsorshipTransferredViewModel>(tag = SponsorshipTransferredViewModel::class.java.simpleName) with provider {
                val navArgs: SponsorshipTransferredFragmentArgs by navArgs(arguments)
                SponsorshipTransferredViewModel(
                    navArgs.isAccepted,
                    instance(),
                    navArgs.transaction,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }
        }

    /**
     * The transaction comes from the arguments, followed by three container-resolved parameters.
     */
    override fun get(releaseSponsorshipTransaction: ReleaseSponsorshipTransaction) =
        Kodein.Module("SponsorshipReleasedModule") {
                    bind<SponsorshipReleasedViewModel>(tag = SponsorshipReleasedViewModel::class.java.simpleName) with provider {
                        val navArgs: SponsorshipReleasedFragmentArgs by navArgs(arguments)
                        SponsorshipReleasedViewModel( navArgs.transaction, instance(), instance(), instance())
                    }
        }

    /**
     * iqamaServiceType chooses the screen: RENEW gets the renewed view model, and every other
     * value gets the issued one.
     */
    override fun get(transaction: IqamaTransaction): Kodein.Module {
        return Kodein.Module("IqamaTransactionModule") {
            if(transaction.iqamaServiceType == IqamaServiceType.RENEW){
                        // The renewed view model reads nothing from the arguments; the visited
                        // transaction is its second parameter.
                        bind<IqamaRenewedViewModel>(tag = IqamaRenewedViewModel::class.java.simpleName) with provider {
                            IqamaRenewedViewModel(
                                instance(),
                                transaction,
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                instance()
                            )
                        }
            }
            else {
                // The delegate's value is read at once, so personId is parsed once while the
                // bindings are declared, and the provider below captures it as a plain value. This
                // read happens for every non-RENEW type.
                val personId = navArgs<IqamaIssuedFragmentArgs>(arguments).value.personId

                                // Only this path exposes IqamaTransaction as a binding; on the
                                // RENEW path this module does not provide it.
                                bind<IqamaTransaction>() with provider {
                                    transaction
                                }

                                bind<IqamaIssuedViewModel>(tag = IqamaIssuedViewModel::class.java.simpleName) with provider {
                                    // personId is a captured value rather than a fresh argument
                                    // read, and the transaction is the visited one.
                                    IqamaIssuedViewModel(
                                        instance(),
                                        personId,
                                        instance(),
                                        transaction,
                                        instance(),
                                        instance(),
                                        instance(),
                                        instance()
                                    )
                                }
            }
        }

    }

    /**
     * Only the listed passport types produce bindings. ISSUE and ISSUE_MINOR share one module, and
     * RENEW and RENEW_MINOR share another. UPDATE binds the transaction and its view model, and any
     * other type returns EMPTY_KODEIN. Both the issue and renew modules carry the same name, but a call
     * returns only one of them.
     */
    override fun get(transaction: PassportTransaction): Kodein.Module {
        // EMPTY_KODEIN is returned unless the issue or renew branch replaces it.
        var module = EMPTY_KODEIN
        if(transaction.passportTransactionType == PassportTransactionType.ISSUE_PASSPORT
            || transaction.passportTransactionType == PassportTransactionType.ISSUE_MINOR_PASSPORT) {
                 // The beneficiary, issuance period and branch name come from the arguments, while
                 // the transaction is the visited one.
                 module =  Kodein.Module("PassportTransactionModule") {
                     bind<PassportIssuedViewModel>(tag = PassportIssuedViewModel::class.java.simpleName) with provider {
                         val navArgs: PassportIssuedFragmentArgs by navArgs(arguments)
                         PassportIssuedViewModel(
                             navArgs.passportBeneficiary,
                             navArgs.issuancePeriod,
                             navArgs.branchName,
                             instance(),
                             instance(),
                             instance(),
                             transaction,
                             instance(),
                             instance()
                         )
                     }
                 }

        } else if(transaction.passportTransactionType == PassportTransactionType.RENEW_PASSPORT
            || transaction.passportTransactionType == PassportTransactionType.RENEW_MINOR_PASSPORT) {
                 // Renewal reads a file path and the beneficiary from the arguments instead of
                 // issuance details.
                 module = Kodein.Module("PassportTransactionModule") {
                     bind<PassportRenewedViewModel>(tag = PassportRenewedViewModel::class.java.simpleName) with provider {
                         val navArgs: PassportRenewedFragmentArgs by navArgs(arguments)
                         PassportRenewedViewModel(
                             navArgs.filePath,
                             navArgs.passportBeneficiary,
                             instance(),
                             instance(),
                             instance(),
                             instance(),
                             instance(),
                             transaction,
                             instance(),
                             instance()
                         )
                     }
                 }

        }
        else if(transaction.passportTransactionType == PassportTransactionType.UPDATE_PASSPORT){
            // UPDATE_PASSPORT returns straight away with the transaction and its view model bound.
            // It does not go through the module variable.
            return Kodein.Module("PassportTransactionModule") {
                // Exposes the visited transaction to anything resolved in this module, including
                // the bindings applied on the next line.
                bind<PassportTransaction>() with provider { transaction }
                // The update screen's bindings come from a separate binding object invoked on this
                // builder.
                PassportUpdatedBinding(transaction)(this)
            }
        }

        // At this point module holds either the issue module, the renew module, or EMPTY_KODEIN
        // for any type not listed above.
        return module
    }

    /**
     * Reads nothing from the arguments; every value comes from the visited transaction or the
     * container.
     */
    override fun get(transaction: MuqeemPrintTransaction): Kodein.Module = Kodein.Module("MuqeemPrintTransactionModule") {

        // The Muqeem PDF use case is built by a factory applied to the builder inside
        // refreshTokenProvider.
        bind<AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>>() with refreshTokenProvider { DownloadMuqeemPdfFactory(this) }

        // This renderer is built the same way as in the other modules and is bound here so this
        // module's dependents can resolve it.
        bind<StateRenderer<Intent>>() with provider {
            StateRenderer<Intent>(
                activity,
                instance(),
                1,
                false,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The visited transaction is the seventh of eight parameters, and all the others are
        // container-resolved.
        bind<MuqeemPrintSuccessViewModel>(tag = MuqeemPrintSuccessViewModel::class.java.simpleName) with provider {

            MuqeemPrintSuccessViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                transaction,
                instance()
            )

        }
    }

    /**
     * The delegate is declared in the function body, outside the module, and the module lambda
     * captures it.
     */
    override fun get(newbornRegistrationTransaction: NewbornRegistrationTransaction): Kodein.Module {
        val navArgs: RegisterNewBornSuccessFragmentArgs by navArgs(arguments)
        return Kodein.Module("RegisterNewBornSuccessModule") {
            // A singleton binding, so hasPendingChilds is read once per container, when the view
            // model is first created.
            bind<RegisterNewBornSuccessViewModel>(tag = RegisterNewBornSuccessViewModel::class.java.simpleName) with singleton {
                RegisterNewBornSuccessViewModel(
                    navArgs.hasPendingChilds,
                    instance(),
                    newbornRegistrationTransaction,
                    instance()
                )
            }
        }
    }

    /**
     * The module binds its own PDF use case and renderer next to the view model, which receives
     * the visited transaction first.
     */
    override fun get(vehicleDriverAuthorizationTransaction: DriverAuthorizationTransaction) =
            Kodein.Module("VehicleDriverAuthorizationTransaction") {
                // The input here is a plain String. The vehicle authorization PDF use case is
                // created by a factory applied to the builder.
                bind<AsyncUseCase<String, PdfDownloadResponse>>() with refreshTokenProvider {
                    DownloadVehicleAuthorizationPdfFactory(this)
                }
                bind<VehicleAuthorizationIssuedViewModel>(tag = VehicleAuthorizationIssuedViewModel::class.java.simpleName) with provider {
                    VehicleAuthorizationIssuedViewModel(
                        vehicleDriverAuthorizationTransaction,
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance()
                    )
                }
                // Unlike the other renderers, only three positional arguments are passed, so the
                // fourth constructor parameter takes its default.
                bind<StateRenderer<Intent>>() with provider {
                    StateRenderer<Intent>(
                        activity,
                        instance(),
                        1,
                        loadingAnimation = R.drawable.individual_anim_loading_primary
                    )
                }
            }

    override fun get(cancelVehicleAuthorizationTransaction: CancelDriverAuthorizationTransaction) =
            Kodein.Module("VehicleAuthorizationCancelledModule") {
                // The module exposes the transaction and the success screen's ViewModel.
                bind<CancelDriverAuthorizationTransaction>() with provider {
                    cancelVehicleAuthorizationTransaction
                }
                // The remaining bindings come from a separate binding object, built with the
                // visited transaction and applied to this builder.
                VehicleAuthorizationCancelledBindings(cancelVehicleAuthorizationTransaction)(this)
            }

    /**
     * Combines the calendar and PDF bindings used on the booked appointment path with a geocoder,
     * and binds the view model as a singleton.
     */
    override fun get(documentReplacementTransaction: DocumentReplacementTransaction) =
        Kodein.Module("DocumentReplacementTransactionModule") {
            // navArgs.transaction is read only inside the singleton below.
            val navArgs: ReplacementRequestedFragmentArgs by navArgs(arguments)

            bind<CalendarDataSource>() with provider {
                CalendarDataSource(activity.contentResolver, activity)
            }

            // This is the same erased cast as in the prison module, so only a request for
            // AsyncUseCase<CalendarEvent, Boolean> matches this binding.
            @Suppress("UNCHECKED_CAST")
            bind<AsyncUseCase<CalendarEvent, Boolean>>() with provider {
                QueryCalendarEvent(instance()) as AsyncUseCase<CalendarEvent, Boolean>
            }

            bind<EvdaraGeocoder>() with provider {
                EvdaraGeocoder(activity, instance<AppPreferences>().locale)
            }

            // One update use case wraps a create and a delete use case, each built over the
            // container.
            bind<AsyncUseCase<CalendarEventInput, Unit>>() with provider {
                UpdateCalendarEvent(CreateCalendarEvent(instance()), DeleteCalendarEvent(instance()))
            }

            // Thirteen positional parameters, all container-resolved except the eighth, which is
            // the transaction from the arguments. Their order must follow the constructor exactly.
            bind<ReplacementRequestedViewModel>(tag = ReplacementRequestedViewModel::class.java.simpleName) with singleton {
                ReplacementRequestedViewModel(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    navArgs.transaction,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            // This is the same appointment PDF binding as in the appointment module.
            bind<AsyncUseCase<GetAppointmentPdf.Input, PdfDownloadResponse>>() with refreshTokenProvider { GetAppointmentPdf(instance()) }

            // This renderer matches the one in the appointment module, including the loading
            // animation.
            bind<StateRenderer<Intent>>() with provider {
                StateRenderer<Intent>(
                    activity,
                    instance(),
                    1,
                    false,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }

    /**
     * The visited transaction is the first parameter, and filePath from the arguments is the
     * fifth.
     */
    override fun get(transaction: DeliveryRequestTransaction) =
        Kodein.Module("DeliveryRequestTransactionModule") {
                    bind<DocumentRequestedViewModel>(tag = DocumentRequestedViewModel::class.java.simpleName) with provider {
                        val navArgs: DocumentRequestedFragmentArgs by navArgs(arguments)
                        DocumentRequestedViewModel(
                                transaction,
                                instance(),
                                instance(),
                                instance(),
                                navArgs.filePath,
                                instance(),
                                instance(),
                                instance()
                        )
                    }
        }

    /**
     * visaTransactionType decides which single view model is bound, and the module name is the
     * same on every path.
     */
    override fun get(transaction: VisaTransaction): Kodein.Module {

        return Kodein.Module("VisaTransactionModule") {

            // The when runs inside the module lambda, so it is evaluated while the bindings are
            // declared. Any type not listed falls through to else and gets a module with no
            // bindings.
            when (transaction.visaTransactionType) {
                VisaTransactionType.EXIT_RE_ENTRY_VISA -> {
                    // The delegate is declared inside the branch, so the exit re-entry arguments
                    // are only touched for this type.
                    val navArgs: ExitReEntryVisaIssuedFragmentArgs by navArgs(arguments)
                    bind<ExitReEntryVisaIssuedViewModel>(tag = ExitReEntryVisaIssuedViewModel::class.java.simpleName) with provider {
                        // filePath from the arguments comes first, and the visited transaction is
                        // the sixth of twelve parameters.
                        ExitReEntryVisaIssuedViewModel(
                            navArgs.filePath,
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            transaction,
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance()
                        )
                    }
                }
                VisaTransactionType.FINAL_EXIT_VISA -> {
                    // The final exit view model takes its own argument class, with filePath first
                    // and the visited transaction fifth.
                    val navArgs: FinalExitVisaIssuedFragmentArgs by navArgs(arguments)
                    bind<FinalExitVisaIssuedViewModel>(tag = FinalExitVisaIssuedViewModel::class.java.simpleName) with provider {
                        FinalExitVisaIssuedViewModel(
                            navArgs.filePath,
                            instance(),
                            instance(),
                            instance(),
                            transaction,
                            instance(),
                            instance(),
                            instance(),
                            instance()
                        )
                    }
                }
                // Cancelling reads nothing from the arguments; the transaction is the visited one.
                VisaTransactionType.CANCEL_VISA -> {
                    bind<VisaCancelledViewModel>(tag = VisaCancelledViewModel::class.java.simpleName) with provider {
                        VisaCancelledViewModel(
                            instance(),
                            transaction,
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance()
                        )
                    }
                }
                // EMPTY throws IllegalStateException while the module's bindings are being
                // declared, not when get returns the module.
                VisaTransactionType.EMPTY -> {
                     throw IllegalStateException("Visa Transaction Type is missing")
                }
                else -> Unit
            }

        }
    }

    /**
     * The extended-visa bindings are applied to this builder by a binding object built with the
     * visited transaction.
     */
    override fun get(visitVisaTransaction: VisitVisaTransaction) =
        Kodein.Module("visaExtendedModule") {
                    VisaExtendedBinding(visitVisaTransaction).invoke(this)

        }


}
