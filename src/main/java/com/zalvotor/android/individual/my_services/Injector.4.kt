package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatBill
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberFragment
import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberViewModel
import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsFragment
import com.zalvotor.android.individual.my_services.profile.travel.records.list.TravellingRecordsViewModel
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragment
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragmentArgs
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun createTravellingRecordsModule(fragment: TravellingRecordsFragment) = Kodein.Module(name = "TravellingRecordsModule") {
    // These two relays differ only by type argument, so each instance() resolves by the exact
    // generic type requested.
    bind<BehaviorRelay<Map<String, String?>?>>() with refreshTokenProvider { BehaviorRelay.create<Map<String, String?>?>() }
    bind<BehaviorRelay<List<Item2>>>() with refreshTokenProvider { BehaviorRelay.create<List<Item2>>() }
    bind<StateRenderer<List<Item2>>>() with provider {
        // The fragment's activity is read each time a renderer is provided, not when the module is
        // built.
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            loadingDrawable = R.drawable.individual_anim_loading_primary
        )
    } // Renderer

    // The tag is the class's simple name, so retrieval must pass the same tag or the lookup fails.
    bind<TravellingRecordsViewModel>(TravellingRecordsViewModel::class.java.simpleName) with provider { TravellingRecordsViewModel(instance(), instance(), instance()) }

}

fun createValidateBillNumberModule(fragment: ValidateBillNumberFragment) = Kodein.Module(name = "ValidateBillNumberModule") {
    bind<BehaviorRelay<Long?>>() with refreshTokenProvider { BehaviorRelay.create<Long?>() }
    bind<ValidateBillNumberViewModel>(ValidateBillNumberViewModel::class.java.simpleName) with provider {

        ValidateBillNumberViewModel(
            instance()
        )
    }
    bind<StateRenderer<FurijatBill>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            false,
            contextView = R.id.billTypeContentCoordinatorLayout,
            enforceEmptyViewToRTL = true,
            loadingDrawable = R.drawable.individual_anim_loading_primary
        )
    } // Renderer
}

fun createVehicleDetailsModule(fragment: VehicleDetailsFragment) = Kodein.Module(name = "VehicleDetailsModul") {

    // The vehicleId binding exists only if the fragment has arguments when this module is built.
    // Without them, retrieving the "vehicleId" string fails at lookup time.
    fragment.arguments?.let { arguments ->

        bind<String>("vehicleId") with provider { VehicleDetailsFragmentArgs.fromBundle(arguments).carNumber }
    }

    // A plain provider makes a new relay on every retrieval, so each consumer gets its own relay
    // and does not see values pushed into another's.
    bind<BehaviorRelay<String>>() with provider { BehaviorRelay.create<String>() }

    bind<BehaviorRelay<Unit>>() with refreshTokenProvider { BehaviorRelay.create<Unit>() }

    bind<VehicleDetailsViewModel>(VehicleDetailsViewModel::class.java.simpleName) with provider {
        VehicleDetailsViewModel(
            instance(),
            instance()
        )
    }

    bind<BehaviorRelay<LTTApp?>>() with refreshTokenProvider { BehaviorRelay.create<LTTApp?>() }

    bind<StateRenderer<VehicleDetailsViewModel.VehicleObject>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            loadingDrawable = R.drawable.individual_anim_loading_primary
        )
    }
}
