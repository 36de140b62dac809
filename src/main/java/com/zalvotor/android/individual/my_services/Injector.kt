/*
 * Builds the Kodein dependency modules for the my-services, profile, delivery, Qabul rejection,
 * travel record, bill validation, vehicle and traffic violation screens, with one factory function
 * per fragment. Each factory binds the fragment's navigation arguments where it reads any,
 * asynchronous use cases through refreshTokenProvider, a StateRenderer typed to what the screen
 * displays, and a view model. The view model's constructor pulls its dependencies with instance()
 * calls. Untagged lookups match by full generic type and tagged lookups by tag, so each binding's
 * type and tag must match what the view model asks for. Almost every binding is a provider, so
 * every retrieval runs its block again and builds a fresh object.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.repository.VehicleRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsFragment
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsViewModel
import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsFragment
import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsViewModel
import com.zalvotor.android.individual.my_services.document_delivery.usecases.GetDeliveryRequestDetails
import com.zalvotor.android.individual.my_services.document_delivery.usecases.GetDeliveryRequests
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatBill
import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberFragment
import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberViewModel
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationFragment
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationFragmentArgs
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragment
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsViewModel
import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsFragment
import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonFragment
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRejectReasonsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.RejectQabulRequestUseCase
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.settings.account.ProfileDetailsFragment
import com.zalvotor.android.individual.settings.account.ProfileDetailsViewModel
import com.zalvotor.android.individual.settings.account.ProfileDetailsViewObject
import com.zalvotor.android.individual.user.AuthorizersLocationSource
import com.zalvotor.android.individual.user.GetAuthorizers
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragment
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragmentArgs
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import com.zalvotor.android.individual.vehicles.details.usecase.GetVehicleDetails
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragment
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsViewModel
import com.zalvotor.android.individual.vehicles.traffic_violations.list.PaidTrafficViolationsFragment
import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsFragment
import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolationDetails
import com.zalvotor.android.individual.vehicles.traffic_violations.usecases.GetTrafficViolations
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

//Tags
const val TAG_QABUL_REQUEST = "qabulRequest"
/**
 * Tags and keys are the strings that tagged String bindings are registered and looked up under. A
 * binding and its lookup must use the same text.
 */
const val TAG_PASSPORT_APPOINTMENTS = "PassportAppointments"
const val TAG_CIVIL_AFFAIRS_APPOINTMENTS = "CivilAffairsAppointments"
/**
 * Tags the delivery request id that createDeliveryRequestDetailsModule binds and passes as the
 * first argument to its view model.
 */
const val TAG_DELIVERY_REQUEST_ID = "deliveryRequestId"
const val TAG_VIOLATION_NUMBER = "violationNumber"
/**
 * The violation details module binds its id under the literal "violationId", which is the same
 * text as this constant.
 */
const val TAG_VIOLATION_ID = "violationId"
/**
 * createVehicleDetailsModule binds the id under the literal "vehicleId" but looks it up through
 * this constant. If either text changes, the view model's lookup no longer finds the binding.
 */
const val TAG_VEHICLE_ID = "vehicleId"
const val TAG_BORDER_ID = "visitVisaId"

//Keys
const val REQUEST_ID = "requestId"
/**
 * REQUEST_ID and REQUEST_NUMBER tag two String bindings in the reject reason module. Without the
 * tags, two untagged String bindings could not be told apart.
 */
const val REQUEST_NUMBER = "requestNumber"

/**
 * fragment.run makes the fragment the receiver, so arguments and getNonNullActivity() inside the
 * module refer to it.
 */
fun createChooseQabulRejectReasonModule(fragment: ChooseQabulRejectReasonFragment): Kodein.Module = fragment.run {
    Kodein.Module("QabulRequestRejectReasonsModule") {
        // The two strings are bound only when the fragment has arguments. The providers run
        // RequestIdProvider and RequestNumberProvider on the bundle with the binding scope each
        // time a string is requested.
        arguments?.let { args ->
            bind<String>(REQUEST_ID) with provider { RequestIdProvider(args)(this) }
            bind<String>(REQUEST_NUMBER) with provider { RequestNumberProvider(args)(this) }
        }

        // These two use cases differ only in input and output types. The view model's untagged
        // instance() calls pick each one by its parameter type.
        bind<AsyncUseCase<String, List<QabulRejectReason>>>() with refreshTokenProvider { GetQabulRejectReasonsUseCase(instance()) }
        bind<AsyncUseCase<RejectQabulRequestUseCase.Input, Unit>>() with refreshTokenProvider { RejectQabulRequestUseCase(instance()) }

        // View models are bound under their simple class name
        bind<ChooseQabulRejectReasonViewModel>(ChooseQabulRejectReasonViewModel::class.java.simpleName) with provider {
            // The id and the number are passed in that order through their tags. The three
            // untagged lookups are resolved from the constructor's declared parameter types.
            ChooseQabulRejectReasonViewModel(instance(REQUEST_ID), instance(REQUEST_NUMBER), instance(), instance(), instance())
        }
        // The renderer for the list of reject reasons. Its second argument is resolved by type,
        // the same slot that other modules here fill with a LogoutManager.
        bind<StateRenderer<List<QabulRejectReason>>>() with provider {
            StateRenderer<List<QabulRejectReason>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // The renderer for the String result of the rejection. Unlike the list renderer, it passes
        // false, targets R.id.loadingBubbleView and shows R.string.reject_request while loading.
        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.loadingBubbleView,
                loadingMessage = R.string.reject_request,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }
}

/**
 * Builds the delivery request details module from the fragment's Safe Args bundle.
 */
fun createDeliveryRequestDetailsModule(fragment: DeliveryRequestDetailsFragment): Kodein.Module = fragment.run {
    Kodein.Module("DeliveryRequestDetailsModule") {
        // fromBundle runs inside the provider, so the bundle is parsed when the id is first
        // requested, not when the module is built. With no arguments, the id is not bound at all.
        arguments?.let { args ->
            bind<String>(TAG_DELIVERY_REQUEST_ID) with provider { DeliveryRequestDetailsFragmentArgs.fromBundle(args).deliveryRequestId }
        }

        bind<DeliveryRequestDetailsViewModel>(DeliveryRequestDetailsViewModel::class.java.simpleName) with provider {
            // The tagged first argument is the delivery request id. The other four are resolved by
            // type from this module and any Kodein it is imported into.
            DeliveryRequestDetailsViewModel(instance(TAG_DELIVERY_REQUEST_ID), instance(), instance(), instance(), instance())
        }
        // A provider builds a new use case on every request, so callers never share one instance.
        bind<AsyncUseCase<String, DeliveryRequestSummaryModel>>() with refreshTokenProvider { GetDeliveryRequestDetails(instance(), instance()) }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }
}

/**
 * Reads no navigation arguments. Every dependency of DeliveryRequestsViewModel is resolved by
 * type.
 */
fun createDeliveryRequestsModule(fragment: DeliveryRequestsFragment): Kodein.Module = fragment.run {
    Kodein.Module("DeliveryRequestsModule") {
        bind<AsyncUseCase<Unit, DeliveryRequestsList>>() with refreshTokenProvider {
            GetDeliveryRequests(instance(), instance())
        }
        bind<DeliveryRequestsViewModel>(DeliveryRequestsViewModel::class.java.simpleName) with provider {
            DeliveryRequestsViewModel(instance(), instance(), instance(), instance(), instance())
        }
        // A user-details use case is bound here as well as in the profile, vehicle and violation
        // modules. Each module carries its own binding, so every screen that needs it can resolve
        // it.
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }
}

// Kodein modules for the personal information, profile details and profile screens.
fun createPersonalInformationModule(fragment: PersonalInformationFragment) =
    Kodein.Module("PersonalInformationModule") {
        // The user details, refreshing the access token when it has expired.
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
            GetUserDetailed(instance())
        }

        // Both the activity and the LogoutManager are looked up when the renderer is provided, not
        // when the module is created.
        bind<StateRenderer<List<Item2>>>() with provider {
            val activity = fragment.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(
                activity, logoutManager,
                whichAnimation = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        bind<PersonalInformationViewModel.InfoFactory>() with provider {
            // The arguments come from the fragment's bundle through the navArgs delegate and are
            // read on every provide.
            val args: PersonalInformationFragmentArgs by navArgs(fragment.arguments)
            // infoType is an index into Type.values(). For example, 0 selects the first declared
            // constant, so reordering the enum changes which factory a stored index picks. An
            // index outside the range throws ArrayIndexOutOfBoundsException.
            when (PersonalInformationViewModel.InfoFactory.Type.values()[args.infoType]) {
                // The when is used as the provider's value, so it must cover every Type constant.
                // Adding a constant makes this binding fail to compile until a branch is added.
                PersonalInformationViewModel.InfoFactory.Type.CITIZEN ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .CitizenInfoFactory(instance(), instance<AppPreferences>().language)
                // Only the citizen and resident factories also receive the current language from
                // AppPreferences.
                PersonalInformationViewModel.InfoFactory.Type.RESIDENT ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .ResidentInfoFactory(instance(), instance<AppPreferences>().language)
                // The family, national ID, Iqama and visa factories each take a single dependency,
                // resolved by type.
                PersonalInformationViewModel.InfoFactory.Type.FAMILY ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .FamilyCardInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.NATIONAL_ID ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .NationalIdInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.IQAMA ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .IqamaInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.VISA ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .VisaInfoFactory(instance())
            }
        }

        bindViewModel<PersonalInformationViewModel>() with provider {
            PersonalInformationViewModel(instance(), instance(), instance())
        }
    }

/**
 * Builds the module for the account profile details screen.
 */
fun createProfileDetailsModule(fragment: ProfileDetailsFragment) =
    Kodein.Module(name = "ProfileDetailsModule") {
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
            GetUserDetailed(instance())
        }

        bindViewModel<ProfileDetailsViewModel>() with provider {
            ProfileDetailsViewModel(instance(), instance())
        }

        // This renderer passes only the activity and the LogoutManager, so every other
        // StateRenderer parameter keeps its default.
        bind<StateRenderer<ProfileDetailsViewObject>>() with provider {
            val activity = fragment.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager)
        }
    }

/**
 * Builds the module for MyServicesFragment. It binds three StateRenderers that are told apart only
 * by their type arguments.
 */
fun createProfileModule(fragment: MyServicesFragment) =
    Kodein.Module(name = "ProfileModule") {
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
            GetUserDetailed(instance())
        }

        bind<StateRenderer<List<AuthorizerItem>>>() with provider {
            val activity = fragment.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager, whichAnimation = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        // The authorizers who gave the user a personal services authorization.
        bind<AsyncUseCase<Boolean, List<AuthorizerItem>>>() with refreshTokenProvider {
            // The location source is fixed to MY_SERVICES here. The other two dependencies are
            // resolved by type.
            GetAuthorizers(AuthorizersLocationSource.MY_SERVICES, instance(), instance())
        }

        // The five arguments are resolved by the constructor's parameter types, including the use
        // cases and renderers bound in this module.
        bindViewModel<MyServicesViewModel>() with provider {
            MyServicesViewModel(instance(), instance(), instance(), instance(), instance())
        }

        bind<StateRenderer<MyServicesViewModel.ServicesViewObject>>() with provider {
            val activity = fragment.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager, whichAnimation = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        // The renderer for the profile item list passes only the activity and the LogoutManager,
        // so it uses StateRenderer's default animation.
        bind<StateRenderer<List<MyServicesViewModel.MyProfileItem>>>() with provider {
            val activity = fragment.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager)
        }
    }

// Kodein modules that provide the dependencies of the traffic violation details,
// unpaid traffic violations list and travel record details screens.
fun createTrafficViolationDetailsModule(fragment: TrafficViolationDetailsFragment) = Kodein.Module(
    "TrafficViolationDetailsModule"
) {
    // fromBundle is called separately for each field. The two nullable summaries are checked once,
    // when the module is built, so their bindings exist only if the arguments carried them. The
    // id, by contrast, is parsed each time it is requested.
    fragment.arguments?.let {
        bind<String>(tag = "violationId") with
                provider { TrafficViolationDetailsFragmentArgs.fromBundle(it).violationId }
        TrafficViolationDetailsFragmentArgs.fromBundle(it).violationSummary?.let { summary ->
            bind<TrafficViolationSummary>() with
                    provider { summary }
        }
        TrafficViolationDetailsFragmentArgs.fromBundle(it).disputeSummary?.let { dispute ->
            bind<DisputeSummary>() with
                    provider { dispute }
        }
    }
    bind<AsyncUseCase<String, TrafficViolationDetails>>() with
            refreshTokenProvider { GetTrafficViolationDetails(instance()) }
    bind<AsyncUseCase<Boolean, UserDetailed>>() with
            refreshTokenProvider { GetUserDetailed(instance()) }
    bind<TrafficViolationDetailsViewModel>(TrafficViolationDetailsViewModel::class.java.simpleName) with
            // Construction is handed to TrafficViolationDetailsViewModelBinding with the binding
            // scope, so it can make its own instance() lookups.
            provider { TrafficViolationDetailsViewModelBinding(this) }
    bind<StateRenderer<List<Item2>>>() with
            provider {
                // This renderer reads nonNullActivity as a property and is given an explicit
                // contentViewId.
                StateRenderer(
                    fragment.nonNullActivity,
                    instance(),
                    1,
                    contentViewId = 2131297023,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
}

/**
 * Builds one module for both the unpaid and the paid traffic violation lists.
 */
fun createTrafficViolationsModule(fragment: TrafficViolationsFragment) = Kodein.Module(
    "TrafficViolationsModule"
) {
    // The paid list and the unpaid list share this module and differ only in the filter.
    bind<TrafficViolationsViewModel>(TrafficViolationsViewModel::class.java.simpleName) with
            provider {
                // The choice is made at provide time from the fragment's runtime type. A
                // PaidTrafficViolationsFragment gets provideTrafficViolationsViewModel, and any
                // other TrafficViolationsFragment gets TrafficViolationsViewModelBinding. Both
                // results are bound under the same tag, so the fragment looks the view model up
                // the same way.
                if (fragment is PaidTrafficViolationsFragment) provideTrafficViolationsViewModel(this)
                else TrafficViolationsViewModelBinding(this)
            }
    bind<AsyncUseCase<GetTrafficViolations.Input, TrafficViolationsList>>() with
            // The use case is built by provideTrafficViolationsUseCase with the binding scope. Its
            // input type, GetTrafficViolations.Input, is what the view model passes when it loads
            // a list.
            refreshTokenProvider { provideTrafficViolationsUseCase(this) }
    bind<StateRenderer<List<Item2>>>() with
            provider {
                StateRenderer(
                    fragment.nonNullActivity,
                    instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
}

fun createTravelRecordDetailsModule(fragment: TravelRecordDetailsFragment) = Kodein.Module(
    "TravelRecordDetailsModule"
) {
    // As in the violation details module, missing arguments leave TravelRecordSummary unbound.
    fragment.arguments?.let {
        // The record summary is parsed from the bundle each time it is requested.
        bind<TravelRecordSummary>() with
                provider { TravelRecordDetailsFragmentArgs.fromBundle(it).record }
    }
    bind<StateRenderer<List<Item2>>>() with
            provider {
                StateRenderer(
                    fragment.nonNullActivity,
                    instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
    bind<TravelRecordDetailsViewModel>(TravelRecordDetailsViewModel::class.java.simpleName) with
            // Both arguments are resolved by type from the bindings above and any enclosing
            // Kodein.
            provider { TravelRecordDetailsViewModel(instance(), instance()) }
}

fun createTravellingRecordsModule(fragment: TravellingRecordsFragment) = Kodein.Module(name = "TravellingRecordsModule") {
    // These two use cases differ only by type argument, so each instance() resolves by the exact
    // generic type requested.
    bind<AsyncUseCase<Unit, List<TravelRecordSummary>>>() with refreshTokenProvider { GetTravellingRecordsFactory(this) }
    // The dashboard use case is built by UserDashboardFactory with the binding scope, just as the
    // records use case is built by GetTravellingRecordsFactory.
    bind<AsyncUseCase<Unit, Dashboard>>() with refreshTokenProvider { UserDashboardFactory(this) }
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    } // Renderer

    // All four dependencies are resolved by type, which includes both use cases and the list
    // renderer bound above.
    bind<TravellingRecordsViewModel>(TravellingRecordsViewModel::class.java.simpleName) with provider { TravellingRecordsViewModel(instance(), instance(), instance(), instance()) }

}

/**
 * Builds the bill validation module. It reads no arguments from the fragment.
 */
fun createValidateBillNumberModule(fragment: ValidateBillNumberFragment) = Kodein.Module(name = "ValidateBillNumberModule") {
    // The use case takes a GetFurijatBill.Input and yields a FurijatBill, which is the same type
    // the renderer below displays.
    bind<AsyncUseCase<GetFurijatBill.Input, FurijatBill>>() with refreshTokenProvider { ValidateBillNumberGetFurijatBillFactory(this) }
    bind<ValidateBillNumberViewModel>(ValidateBillNumberViewModel::class.java.simpleName) with provider {

        ValidateBillNumberViewModel(
            instance(),
            instance()
        )
    }
    // The renderer passes false and sets contentViewId to R.id.billTypeContentCoordinatorLayout,
    // so its states apply to that view.
    bind<StateRenderer<FurijatBill>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            false,
            contentViewId = R.id.billTypeContentCoordinatorLayout,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    } // Renderer
}

fun createVehicleDetailsModule(fragment: VehicleDetailsFragment) = Kodein.Module(name = "VehicleDetailsModul") {

    // The vehicle id is bound only when arguments exist. It is parsed from the bundle on each
    // request.
    fragment.arguments?.let { arguments ->

        bind<String>("vehicleId") with provider { VehicleDetailsFragmentArgs.fromBundle(arguments).vehicleId }
    }

    // A plain provider makes a new repository on every retrieval; its caches are shared bindings.
    bind<VehicleRepository>() with provider { VehicleRepository(instance(), instance(), instance(), instance(), instance()) }

    // GetVehicleDetails gets its single dependency by type from this module or the parent Kodein.
    bind<AsyncUseCase<String, VehicleInfo>>() with refreshTokenProvider { GetVehicleDetails(instance()) }

    bind<VehicleDetailsViewModel>(VehicleDetailsViewModel::class.java.simpleName) with provider {
        // The third argument is the tagged vehicle id. TAG_VEHICLE_ID holds "vehicleId", which
        // matches the literal tag used above.
        VehicleDetailsViewModel(instance(), instance(), instance(TAG_VEHICLE_ID), instance(), instance())
    }

    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider { GetUserDetailed(instance()) }

    // The renderer is typed to VehicleDetailsViewModel.VehicleObject, so it only accepts the view
    // model's vehicle state.
    bind<StateRenderer<VehicleDetailsViewModel.VehicleObject>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}
