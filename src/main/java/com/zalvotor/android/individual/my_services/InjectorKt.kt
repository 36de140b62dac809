/*
 * Builds one Kodein module per screen of the individual user's services area. Each builder takes
 * the screen's fragment, as a parameter or as the receiver, so its bindings can read the
 * fragment's arguments and activity. Most modules bind use cases under their AsyncUseCase input
 * and output types, one StateRenderer per rendered state type, and a view model whose constructor
 * pulls those bindings back out by type or by tag. Bindings built from arguments exist only when
 * the fragment has an argument bundle. Provider bodies run on each retrieval, so the activity is
 * looked up then, not when the module is built.
 */
package com.zalvotor.android.individual.my_services

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.FurijatNumberOfCases
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.data.repository.VehicleRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsFragment
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import com.zalvotor.android.individual.gov.appointment.list.ServiceViewObject
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zalvotor.android.individual.my_services.furijat.help_prisoner.HelpPrisonerFragment
import com.zalvotor.android.individual.my_services.furijat.help_prisoner.HelpPrisonerViewModel
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatCasesListUseCase
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseFragment
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewModel
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewObject
import com.zalvotor.android.individual.my_services.profile.driving_license.GetDriverLicenses
import com.zalvotor.android.individual.my_services.profile.labour_importation.GetLabourImportaitonDetails
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationDetailsViewModelFactory
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModelFactory
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragmentArgs
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewObject
import com.zalvotor.android.individual.my_services.profile.passport.MyPassportFragment
import com.zalvotor.android.individual.my_services.profile.passport.MyPassportViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListFragment
import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestObject
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewFragment
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.AcceptQabulRequestUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsFragment
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractObject
import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListFragment
import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.AcceptOrRejectEjarContractUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractDetailsUseCase
import com.zalvotor.android.individual.my_services.rental_contracts.usecases.GetEjarContractPdfUseCase
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsFragment
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsViewModel
import com.zalvotor.android.individual.my_services.visit_visas.extend.info.ExtendVisitVisaInfoFactory
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ExtendVisitVisaViewModel
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ReviewExtendVisitVisaFragment
import com.zalvotor.android.individual.my_services.visit_visas.extend.review.ReviewExtendVisitVisaFragmentArgs
import com.zalvotor.android.individual.my_services.visit_visas.list.VisitVisasFragment
import com.zalvotor.android.individual.my_services.visit_visas.list.VisitVisasViewModel
import com.zalvotor.android.individual.my_services.visit_visas.usecases.GetVisitVisaDetails
import com.zalvotor.android.individual.my_services.visit_visas.usecases.GetVisitVisas
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zalvotor.android.individual.vehicles.list.MyVehiclesFragment
import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import com.zalvotor.android.individual.vehicles.list.usecase.GetMyVehicles
import com.zalvotor.android.individual.vehicles.list.usecase.VehicleItem
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

// The Kodein module builders for the driving licence and the ejar
// contract details screens, which bind their view models and state renderers.
fun createDrivingLicenseModule(fragment: DrivingLicenseFragment) = Kodein.Module("DrivingLicenseModule") {
    // The key is the full generic type AsyncUseCase<Unit, List<DrivingLicense>>, so a consumer
    // must ask for exactly that type to get this use case.
    bind<AsyncUseCase<Unit, List<DrivingLicense>>>() with refreshTokenProvider { GetDriverLicenses(instance()) }
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }
    // The view model takes five constructor values resolved by type. Values not bound in this
    // module must come from the Kodein this module is imported into, or resolution fails when the
    // view model is requested.
    bind<DrivingLicenseViewModel>(DrivingLicenseViewModel::class.java.simpleName) with provider {
        DrivingLicenseViewModel(instance(), instance(), instance(), instance(), instance())
    }
    bind<StateRenderer<DrivingLicenseViewObject>>() with provider {
        // fragment.nonNullActivity is read when the renderer is provided, not when the module is
        // built, so the fragment needs an activity at that moment.
        StateRenderer(fragment.nonNullActivity, instance(), whichAnimation = 1, loadingAnimation = R.drawable.individual_anim_loading_primary)
    }
}

/**
 * The ejar contract details module binds the contract id from the arguments, three use cases, the
 * view model and three renderers. The renderers differ only by state type: the contract object, an
 * Intent, and a Boolean and String pair.
 */
fun createEjarContractDetailsModule(fragment: EjarContractDetailsFragment) = Kodein.Module("ejarContractDetailsModule") {

    // When the fragment has no arguments, no contract id is bound, so anything that asks for it
    // fails to resolve instead of getting an empty id.
    fragment.arguments?.let {
        // The lookup is built with the argument bundle captured at module build time and is
        // invoked with the binding context on every retrieval. The id is therefore derived again
        // each time a String is requested.
        bind<String>() with provider { EjarContractDetailsIdLookup(it)(this) }
    }
    // This user details binding is repeated in most modules here, because each module is built and
    // imported on its own.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }
    // EjarContractDetailsUseCaseFactory receives the binding context, so it can resolve its own
    // dependencies from the same container.
    bind<AsyncUseCase<GetEjarContractDetailsUseCase.Input, EjarContractDetails>>() with refreshTokenProvider { EjarContractDetailsUseCaseFactory(this) }
    // This use case takes an Input and returns Unit. It shares its result type with no other
    // binding here, so it is keyed only by its input type.
    bind<AsyncUseCase<AcceptOrRejectEjarContractUseCase.Input, Unit>>() with refreshTokenProvider { AcceptOrRejectEjarContractUseCase(instance()) }
    // The PDF use case also gets the binding context and is keyed by
    // GetEjarContractPdfUseCase.Input and PdfDownloadResponse, so it doesn't collide with the
    // details use case.
    bind<AsyncUseCase<GetEjarContractPdfUseCase.Input, PdfDownloadResponse>>() with refreshTokenProvider { EjarContractDetailsPdfUseCaseFactory(this) }
    // The view model is tagged with its simple class name, so a consumer must request it with that
    // same tag. An untagged request doesn't match this binding.
    bind<EjarContractDetailsViewModel>(EjarContractDetailsViewModel::class.java.simpleName) with provider {
        EjarContractDetailsViewModelFactory(this)
    }
    bind<StateRenderer<EjarContractObject>>() with provider {
        StateRenderer(fragment.nonNullActivity, instance(), whichAnimation = 1, loadingAnimation = R.drawable.individual_anim_loading_primary)
    }
    // This renderer and the one for Pair<Boolean, String> are separate keys, because Kodein's
    // generic binding keeps the type argument.
    bind<StateRenderer<Intent>>() with provider {
        StateRenderer(fragment.nonNullActivity,
                instance(),
                1,
                false,
                loadingViewId = R.id.loadingBubbleView,
                loadingAnimation = R.drawable.individual_anim_loading_primary,
                loadingMessage = R.string.loading_information)
    }
    // Apart from the state type, this renderer differs from the Intent one only in its loading
    // message and in showsErrorDialog = true.
    bind<StateRenderer<Pair<Boolean, String>>>() with provider {
        StateRenderer(fragment.nonNullActivity,
                instance(),
                1,
                false,
                loadingViewId = R.id.loadingBubbleView,
                loadingAnimation = R.drawable.individual_anim_loading_primary,
                loadingMessage = R.string.accepting_ejar_contract,
                showsErrorDialog = true)
    }
}

// Kodein module builders for the visit visa extension review and the prisoner help screens.
// Each builder binds the screen's arguments, use cases, view models and state renderers.
fun createExtendVisitVisaModule(fragment: ReviewExtendVisitVisaFragment) =
    Kodein.Module("ExtendVisitVisaModule") {
        // The delegate reads the navigation arguments from the fragment's bundle. Because the
        // lines below read args while the module is being built, the arguments are resolved at
        // module build time.
        val args by navArgs<ReviewExtendVisitVisaFragmentArgs>(fragment.arguments)

        // The navigation arguments are only bound when they were passed
        args.visitVisa?.let { visitVisa ->
            bind<VisitVisa>() with provider { visitVisa }
        }

        // The border id is bound as an untagged String. Any other untagged String binding in the
        // same container would clash with it.
        args.borderId?.let { borderId ->
            bind<String>() with provider { borderId }
        }

        // The InfoFactory interface is bound to a new ExtendVisitVisaInfoFactory on every
        // retrieval.
        bind<InfoFactory>() with provider { ExtendVisitVisaInfoFactory() }
        // This renderer sets a loading animation and a loading view id but no loading message,
        // unlike the transaction renderer further down.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                    fragment.getNonNullActivity(), instance<LogoutManager>(), 1,
                    loadingViewId = 2131297023,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // The user details use case is keyed by Boolean input, so it stays apart from the String
        // input use cases bound next.
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }
        // Details and extension are both keyed by String input. Only the result type, VisitVisa or
        // VisitVisaTransaction, tells them apart.
        bind<AsyncUseCase<String, VisitVisa>>() with refreshTokenProvider { GetVisitVisaDetails(instance()) }
        // A 408 validates the service session again and retries the extension once.
        bind<AsyncUseCase<String, VisitVisaTransaction>>() with provider { ExtendVisitVisaProvider(this) }

        // The two instanceOrNull arguments resolve to null instead of failing when their type has
        // no binding. This lets the view model be built whichever of the optional argument
        // bindings above are absent.
        bind<ExtendVisitVisaViewModel>(ExtendVisitVisaViewModel::class.java.simpleName) with provider {
            ExtendVisitVisaViewModel(instance(), instance(), instance(), instanceOrNull(), instanceOrNull(), instance(), instance(), instance())
        }

        // This renderer passes R.id.bubbleLoadingView positionally as the fifth argument, where
        // the ejar module names its loading view through loadingViewId.
        bind<StateRenderer<VisitVisaTransaction>>() with provider {
            StateRenderer(
                    fragment.getNonNullActivity(), instance<LogoutManager>(), 1, false,
                    R.id.bubbleLoadingView,
                    loadingMessage = R.string.extend_visit_visa,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }


/**
 * The prisoner help module binds the case list use case, a view model seeded with a fixed list of
 * case count options, and two renderers.
 */
fun createHelpPrisonerModule(fragment: HelpPrisonerFragment) = Kodein.Module("HelpPrisonerModule") {
    // Bound by the AsyncUseCase interface type, so consumers resolve it through that type, not
    // through GetFurijatCasesListUseCase.
    bind<AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>>() with refreshTokenProvider {
        // The use case resolves its single constructor value by type from the container.
        GetFurijatCasesListUseCase(instance())
    }
    // The options list is rebuilt, and its labels are fetched again through fragment.getString,
    // each time the provider runs, so the fragment must be attached then.
    bind<HelpPrisonerViewModel>(HelpPrisonerViewModel::class.java.simpleName) with provider {
        // Each option's id is the enum constant's name, for example FurijatNumberOfCases.TWO gives
        // "TWO", while its name is the localized label. The list order runs from ONE to
        // FIVE_OR_MORE.
        HelpPrisonerViewModel(
                instance(), instance(), instance(),
                listOf(
                        LookupItem(FurijatNumberOfCases.ONE.name,
                                name = fragment.getString(R.string.furijat_number_of_cases_one)),
                        LookupItem(FurijatNumberOfCases.TWO.name,
                                name = fragment.getString(R.string.furijat_number_of_cases_two)),
                        LookupItem(FurijatNumberOfCases.THREE.name,
                                name = fragment.getString(R.string.furijat_number_of_cases_three)),
                        LookupItem(FurijatNumberOfCases.FOUR.name,
                                name = fragment.getString(R.string.furijat_number_of_cases_four)),
                        LookupItem(FurijatNumberOfCases.FIVE_OR_MORE.name,
                                name = fragment.getString(R.string.furijat_number_of_cases_five_or_more)))
                ,
                instance())
    }
    // The renderer for the option list is keyed by List<LookupItem>, separate from the case
    // summary renderer below.
    bind<StateRenderer<List<LookupItem>>>() with provider {
        StateRenderer(
                fragment.getNonNullActivity(), instance<LogoutManager>(), 1,
                loadingViewId = 2131297023,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
    // Unlike the lookup renderer, this one keeps the content view shown while the case summary
    // list loads.
    bind<StateRenderer<List<FurijatCasesSummaryModel>>>() with provider {
        // The arguments 1, false and the view id are passed positionally, in the same parameter
        // order as the named forms used elsewhere.
        StateRenderer(
                fragment.getNonNullActivity(), instance<LogoutManager>(), 1, false,
                2131297023,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/**
 * The labour importation request module binds the request id from the arguments, the details use
 * case, a renderer, and a view model kept by the fragment's ViewModelProvider.
 */
fun createLabourImportationDetailsModule(fragment: LabourImportationRequestFragment) =
    Kodein.Module("LabourImportationDetailsModule") {
        // Without an argument bundle there is no "requestId" binding, so instance("requestId")
        // below fails when the view model is requested.
        fragment.arguments?.let {
            // fromBundle runs once while the module is built, and the provider returns the
            // captured value.
            val args = LabourImportationRequestFragmentArgs.fromBundle(it)
            // The id is tagged "requestId", so it doesn't occupy the untagged String key.
            bind<String>("requestId") with provider { args.requestId }
        }

        // The use case maps a String request id to LabourImportationsDetailsInfo and resolves its
        // constructor value from the container.
        bind<AsyncUseCase<String, LabourImportationsDetailsInfo>>() with refreshTokenProvider { GetLabourImportaitonDetails(instance()) }

        // The explicit type argument on the constructor matches the binding type. This renderer
        // sets no loading view id or message.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                fragment.getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Unlike most view models in this file, this one is bound without a tag, so it is
        // requested by its type alone.
        bind<LabourImportationRequestViewModel>() with provider {
            // The factory's values are resolved each time the provider runs. ViewModelProviders
            // only uses them when no view model exists yet for the fragment.
            val viewModelFactory = LabourImportationDetailsViewModelFactory(
                requestId = instance("requestId"),
                getLabourImportationDetails = instance(),
                errorHandler = instance(),
                dateFormatter = instance()
            )

            // ViewModelProviders.of(fragment, factory).get returns the instance already held in
            // the fragment's ViewModelStore if there is one. Repeated retrievals, including across
            // configuration changes, therefore get the same view model.
            ViewModelProviders.of(
                fragment,
                viewModelFactory
            ).get(LabourImportationRequestViewModel::class.java)
        }
    }

/**
 * The request details module passes a summary object from the arguments straight to the view
 * model. It binds no use case.
 */
fun createLabourImportationRequestDetailsModule(fragment: LabourImportationRequestDetailsFragment) = Kodein.Module("LabourImportationDetailsModule") {
    // With no argument bundle, LabourImportationsDetailSummary has no binding, and the summary =
    // instance() below fails when the view model is requested.
    fragment.arguments?.let {
        val args = LabourImportationRequestDetailsFragmentArgs.fromBundle(it)
        // The summary is parsed once at module build and returned by every retrieval.
        bind<LabourImportationsDetailSummary>() with provider { args.labourImportationsDetailSummary }
    }

    // This is the same renderer setup as in the request module, bound again because the modules
    // are built separately.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            fragment.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The view model is bound without a tag and is retrieved through the fragment's
    // ViewModelProvider, so it survives as long as the fragment's ViewModelStore.
    bind<LabourImportationRequestDetailsViewModel>() with provider {
        // The factory takes the summary bound above and a date formatter resolved by type.
        val viewModelFactory = LabourImportationRequestDetailsViewModelFactory(
            summary = instance(),
            dateFormatter = instance()
        )

        // Only the first get for this fragment calls the factory. Later calls reuse the stored
        // view model.
        ViewModelProviders.of(
            fragment,
            viewModelFactory
        ).get(LabourImportationRequestDetailsViewModel::class.java)
    }
}

/**
 * The labour importations list module binds the list, dashboard and user use cases, a renderer,
 * and a tagged view model.
 */
fun createLabourImportationsModule(fragment: LabourImportationsFragment) = Kodein.Module("LabourImportationsModule") {
    // GetLabourImportationsBinding receives the binding context to resolve its own dependencies.
    bind<AsyncUseCase<Unit, List<LabourImportationsSummary>>>() with refreshTokenProvider { GetLabourImportationsBinding(this) }

    // The dashboard use case has Unit input like the list use case. The Dashboard result type
    // keeps their keys apart.
    bind<AsyncUseCase<Unit, Dashboard>>() with refreshTokenProvider { DashboardBinding(this) }

    // The user details use case is keyed by Boolean input.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }

    // This renderer is keyed by LabourImportationsViewObject.
    bind<StateRenderer<LabourImportationsViewObject>>() with provider {
        StateRenderer<LabourImportationsViewObject>(
            fragment.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The view model is tagged with its simple class name.
    bind<LabourImportationsViewModel>(LabourImportationsViewModel::class.java.simpleName) with provider {
        // LabourImportationsViewModelBinding builds the view model from the binding context.
        LabourImportationsViewModelBinding(this)
    }
}

/**
 * The appointments module binds three appointment use cases of one type, told apart by tag, plus
 * two renderers, user details and the view model.
 */
fun createMyAppointmentsModule(fragment: MyAppointmentsFragment) = Kodein.Module("MyAppointmentsModule") {

    // Passport appointments are bound under TAG_PASSPORT_APPOINTMENTS, so they are reached only
    // with that tag.
    bind<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>(tag = TAG_PASSPORT_APPOINTMENTS) with refreshTokenProvider {
        PassportAppointmentsProvider(this)
    }
    // Civil affairs appointments use the same type under TAG_CIVIL_AFFAIRS_APPOINTMENTS. Without
    // the tags, these two bindings would share one key.
    bind<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>(tag = TAG_CIVIL_AFFAIRS_APPOINTMENTS) with refreshTokenProvider {
        CivilAffairsAppointmentsProvider(this)
    }
    // The untagged binding of the same type is what an untagged instance() of
    // AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>> receives.
    bind<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>() with refreshTokenProvider { AppointmentsGetAllAppointmentsFactory(this) }

    // This renderer is for the appointments list, keyed by List<Item2>.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            activity = fragment.getNonNullActivity(),
            logoutManager = instance(),
            whichAnimation = 1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // A second renderer keyed by List<ServiceViewObject>. Its setup is the same, but its state
    // type differs.
    bind<StateRenderer<List<ServiceViewObject>>>() with provider {
        StateRenderer<List<ServiceViewObject>>(
            activity = fragment.getNonNullActivity(),
            logoutManager = instance(),
            whichAnimation = 1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The user details use case is built through AppointmentsGetUserDetailedFactory with the
    // binding context instead of directly.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
        AppointmentsGetUserDetailedFactory(this)
    }

    // View models are bound under their simple class name
    bind<MyAppointmentsViewModel>(tag = MyAppointmentsViewModel::class.java.simpleName) with provider {
        // Inside a provider block, this is the Kodein binding context, not the fragment.
        MyAppointmentsViewModelFactory(this)
    }
}

/**
 * The passport module binds passport data and user details use cases, a renderer, and a tagged
 * view model.
 */
fun createMyPassportModule(fragment: MyPassportFragment) = Kodein.Module("MyPassportModule") {
    // The passport data use case takes Unit and returns Passport.
    bind<AsyncUseCase<Unit, Passport>>() with refreshTokenProvider { PassportGetPassportDataFactory(this) }

    // The user details use case is built through a passport-specific factory with the binding
    // context.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { PassportGetUserDetailedFactory(this) }

    // The renderer for the passport screen's list state uses named arguments.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            activity = fragment.getNonNullActivity(),
            logoutManager = instance(),
            whichAnimation = 1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The tag is the simple class name, which is how consumers must request it.
    bind<MyPassportViewModel>(tag = MyPassportViewModel::class.java.simpleName) with provider {
        // MyPassportViewModelBinding builds the view model from the binding context.
        MyPassportViewModelBinding(this)
    }
}

/**
 * As an extension on MyVehiclesFragment, the fragment is the receiver rather than a parameter. The
 * module is registered under the name "ProfileModule".
 */
fun MyVehiclesFragment.createMyVehiclesModule() = Kodein.Module("ProfileModule") {
    // VehicleRepository is bound here, so the vehicles use case can resolve it by type from this
    // module.
    bind<VehicleRepository>() with provider { MyVehiclesRepositoryBinding(this) }

    // The vehicles use case takes GetMyVehicles.Input and returns List<VehicleItem>.
    bind<AsyncUseCase<GetMyVehicles.Input, List<VehicleItem>>>() with refreshTokenProvider { MyVehiclesGetMyVehiclesBinding(this) }

    // User details are bound through a vehicles-specific binding function.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { MyVehiclesGetUserDetailedBinding(this) }

    // The view model is tagged with its simple class name.
    bind<MyVehiclesViewModel>(tag = MyVehiclesViewModel::class.java.simpleName) with provider {
        // MyVehiclesViewModelFactory receives the binding context, not the fragment.
        MyVehiclesViewModelFactory(this)
    }

    // The renderer is keyed by the nested VehiclesObject type of MyVehiclesViewModel.
    bind<StateRenderer<MyVehiclesViewModel.VehiclesObject>>() with provider {
        // Inside provider, a plain this is the binding context. this@createMyVehiclesModule
        // reaches the fragment receiver to get its activity.
        StateRenderer<MyVehiclesViewModel.VehiclesObject>(
            activity = this@createMyVehiclesModule.getNonNullActivity(),
            logoutManager = instance(),
            whichAnimation = 1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/*
 * Kodein module builders for the qabul request review, qabul requests list
 * and rental contracts list screens, which bind each screen's arguments,
 * view models and state renderers.
 */

fun createQabulRequestReviewModule(fragment: QabulRequestReviewFragment) = Kodein.Module("QabulRequestReviewModule") {

    // The request id binding only exists when the fragment was started with arguments
    fragment.arguments?.let { arguments: Bundle ->
        bind<String>(tag = "requestId") with provider { arguments.getString("requestId").orEmpty() }
    }

    // The user details use case resolves its constructor value by type.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
        GetUserDetailed(instance())
    }

    // The PDF use case is keyed by GetQabulRequestPdfUseCase.Input and PdfDownloadResponse.
    bind<AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>>() with refreshTokenProvider {
        GetQabulRequestPdfUseCase(instance())
    }

    // The details use case is keyed by GetQabulRequestDetailsUseCase.Input and
    // QabulRequestDetails.
    bind<AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails>>() with refreshTokenProvider {
        GetQabulRequestDetailsUseCase(instance())
    }

    // The accept use case returns Unit and is keyed by AcceptQabulRequestUseCase.Input.
    bind<AsyncUseCase<AcceptQabulRequestUseCase.Input, Unit>>() with refreshTokenProvider {
        AcceptQabulRequestUseCase(instance())
    }

    // provider builds a new view model on every retrieval, and each of its arguments resolves by
    // type.
    bindViewModel<QabulRequestReviewViewModel>() with provider {
        // The third argument uses the "requestId" tag, so it resolves only when the fragment had
        // arguments. The one instanceOrNull argument resolves to null when its type has no
        // binding.
        QabulRequestReviewViewModel(instance(), instance(), instance("requestId"), instance(), instance(), instance(), instanceOrNull(), instance(), instance())
    }

    // The renderer for the request details state is keyed by QabulRequestObject.
    bind<StateRenderer<QabulRequestObject>>() with provider {
        StateRenderer(
                activity = fragment.getNonNullActivity(),
                logoutManager = instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The Intent renderer uses the bubble loading view with the loading information message.
    bind<StateRenderer<Intent>>() with provider {
        StateRenderer(
                activity = fragment.getNonNullActivity(),
                logoutManager = instance(),
                1,
                false,
                loadingViewId = R.id.loadingBubbleView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The String renderer has the same setup as the Intent one but shows the accept request
    // message. Their state types keep them separate keys.
    bind<StateRenderer<String>>() with provider {
        StateRenderer(
                activity = fragment.getNonNullActivity(),
                logoutManager = instance(),
                1,
                false,
                loadingViewId = R.id.loadingBubbleView,
                loadingMessage = R.string.accept_request,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/**
 * The qabul requests list module binds user details, a list renderer, the list use case and the
 * view model.
 */
fun createQabulRequestsListModule(fragment: QabulRequestsListFragment) = Kodein.Module("QabulRequestsListModule") {
    // The user details use case is bound the same way as in the review module, because each module
    // stands alone.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
        GetUserDetailed(instance())
    }

    // This renderer for the list state sets no loading view id or message.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer(
                activity = fragment.getNonNullActivity(),
                logoutManager = instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // The type argument is part of the binding key, so the view model must request exactly
    // AsyncUseCase<Unit, List<QabulRequest>>.
    bind<AsyncUseCase<Unit, List<QabulRequest>>>() with refreshTokenProvider {
        // QabulRequestsListUseCaseProvider builds the use case from the binding context.
        QabulRequestsListUseCaseProvider(this)
    }

    // The view model's four constructor values all resolve by type.
    bindViewModel<QabulRequestsListViewModel>() with provider { QabulRequestsListViewModel(instance(), instance(), instance(), instance()) }
}

/**
 * Same module pattern as the list modules above, written with a block body and an explicit
 * Kodein.Module return type.
 */
fun createRentalContractsListModule(fragment: EjarContractsListFragment): Kodein.Module {
    return Kodein.Module("RentalContractsListModule") {
        // User details are keyed by Boolean input.
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
            GetUserDetailed(instance())
        }

        // The contracts list renderer is keyed by List<Item2>.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                    activity = fragment.getNonNullActivity(),
                    logoutManager = instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // This is keyed by EjarContractSummaryModel, so it does not clash with the qabul list use
        // case even though both are AsyncUseCase bindings.
        bind<AsyncUseCase<Unit, List<EjarContractSummaryModel>>>() with refreshTokenProvider {
            // GetEjarContractsListUseCaseProvider builds the use case from the binding context.
            GetEjarContractsListUseCaseProvider(this)
        }

        // The view model's three constructor values resolve by type.
        bindViewModel<EjarContractsListViewModel>() with provider { EjarContractsListViewModel(instance(), instance(), instance()) }
    }
}

/**
 * The visit visas list: the visas the user sponsors and their renderer.
 */
fun createVisitVisasModule(fragment: VisitVisasFragment) = Kodein.Module("VisitVisasModule") {
    // The visit visas use case takes Unit and returns the list of VisitVisaSummary.
    bind<AsyncUseCase<Unit, List<VisitVisaSummary>>>() with refreshTokenProvider { GetVisitVisas(instance()) }

    // The view model is bound before the renderer it may request. Order doesn't matter here,
    // because values are resolved only when the provider runs.
    bindViewModel<VisitVisasViewModel>() with provider { VisitVisasViewModel(instance(), instance(), instance()) }

    // The renderer for the visas list uses positional activity and logout manager arguments.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            fragment.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/**
 * One visit visa's details, read by the border id that the list passed in the arguments.
 */
fun createVisitVisaDetailsModule(fragment: VisitVisaDetailsFragment) = Kodein.Module("VisitVisaDetailsModule") {
    // With no argument bundle, the TAG_BORDER_ID binding is absent and the view model below can't
    // be built.
    fragment.arguments?.let {
        // fromBundle runs inside the provider, so the bundle is parsed again on each retrieval
        // rather than once at module build.
        bind<String>(TAG_BORDER_ID) with provider { VisitVisaDetailsFragmentArgs.fromBundle(it).borderId }
    }

    // User details are keyed by Boolean input.
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }

    // The details use case takes the border id String and returns VisitVisa.
    bind<AsyncUseCase<String, VisitVisa>>() with refreshTokenProvider { GetVisitVisaDetails(instance()) }

    bindViewModel<VisitVisaDetailsViewModel>() with provider {
        // The first argument is requested with TAG_BORDER_ID. This module binds no untagged
        // String, so an untagged request for a String would not find the border id here.
        VisitVisaDetailsViewModel(instance(TAG_BORDER_ID), instance(), instance(), instance(), instance(), instance())
    }

    // The renderer for the details list state is keyed by List<Item2>.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            fragment.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}
