package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsFragment
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsViewModel
import com.zalvotor.android.individual.my_services.document_delivery.list.CancelDeliveryRequestUseCase
import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsFragment
import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsViewModel
import com.zalvotor.android.individual.my_services.document_delivery.list.GetDeliveryRequestsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonFragment
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.reject.GetQabulRejectReasonsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.reject.RejectQabulRequestUseCase
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

//Tags
const val TAG_QABUL_REQUEST = "qabulRequest"
const val TAG_PASSPORT_APPOINTMENTS = "PassportAppointments"
const val TAG_CIVIL_AFFAIRS_APPOINTMENTS = "CivilAffairsAppointments"
const val TAG_DELIVERY_REQUEST_ID = "deliveryRequestId"
const val TAG_VIOLATION_NUMBER = "violationNumber"
const val TAG_VIOLATION_ID = "violationId"
const val TAG_VEHICLE_ID = "vehicleId"
const val TAG_BORDER_ID = "visitVisaId"

//Keys
const val REQUEST_ID = "requestId"
const val REQUEST_NUMBER = "requestNumber"

fun ChooseQabulRejectReasonFragment.createChooseQabulRejectReasonModule(): Kodein.Module {
    return Kodein.Module("QabulRequestRejectReasonsModule") {
        // Argument bindings are only added when the fragment has arguments. Without them,
        // REQUEST_ID and REQUEST_NUMBER stay unbound and any lookup of them fails. Arguments are
        // read when this function runs, so call it after they are set.
        arguments?.let { args ->
            bind<String>(REQUEST_ID) with provider { args.requestIdFromArguments() }
            bind<String>(REQUEST_NUMBER) with provider { args.requestNumberFromArguments() }
        }

        bind<GetQabulRejectReasonsUseCase>() with refreshTokenProvider { GetQabulRejectReasonsUseCase(instance()) }
        bind<RejectQabulRequestUseCase>() with refreshTokenProvider { RejectQabulRequestUseCase(instance()) }

        // View models are bound under their simple class name
        bind<ChooseQabulRejectReasonViewModel>(ChooseQabulRejectReasonViewModel::class.java.simpleName) with provider { chooseQabulRejectReasonViewModel() }
        // The two StateRenderer bindings differ only by type argument. Kodein's generic bind keeps
        // List<QabulRejectReason> and String apart, so neither needs a tag.
        bind<StateRenderer<List<QabulRejectReason>>>() with provider {
            // The activity is looked up each time a renderer is provided, not when the module is
            // built.
            StateRenderer<List<QabulRejectReason>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.loadingBubbleView,
                initialBubbleText = R.string.reject_request,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }
}

fun DeliveryRequestDetailsFragment.createDeliveryRequestDetailsModule(): Kodein.Module {
    return Kodein.Module("DeliveryRequestDetailsModule") {
        // As in the reject reasons module, with no arguments TAG_DELIVERY_REQUEST_ID is left
        // unbound.
        arguments?.let { args ->
            bind<String>(TAG_DELIVERY_REQUEST_ID) with provider { args.deliveryRequestIdFromArguments() }
        }

        bind<DeliveryRequestDetailsViewModel>(DeliveryRequestDetailsViewModel::class.java.simpleName) with provider { deliveryRequestDetailsViewModel() }
        // A provider builds a new list on every request, so callers never share one instance.
        bind<List<Item2>>() with provider { deliveryRequestDetailsItems() }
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

fun DeliveryRequestsFragment.createDeliveryRequestsModule(): Kodein.Module {
    return Kodein.Module("DeliveryRequestsModule") {
        bind<GetDeliveryRequestsUseCase>() with refreshTokenProvider {
            GetDeliveryRequestsUseCase(instance())
        }
        bind<DeliveryRequestsViewModel>(DeliveryRequestsViewModel::class.java.simpleName) with provider { deliveryRequestsViewModel() }
        bind<CancelDeliveryRequestUseCase>() with refreshTokenProvider { CancelDeliveryRequestUseCase(instance()) }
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
