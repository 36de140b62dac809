package com.zalvotor.android.individual.my_services

import android.content.Intent
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseFragment
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseRemoteDataSource
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseRepo
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseRepoImpl
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewModel
import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewObject
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsFragment
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsMapper
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsRemoteDataSource
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsRepo
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsRepoImpl
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractObject
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

// The Kodein module builders for the driving licence and the ejar
// contract details screens, which bind their view models and state renderers.
fun DrivingLicenseFragment.createDrivingLicenseModule() = Kodein.Module("DrivingLicenseModule") {
    bind<DrivingLicenseRemoteDataSource>() with refreshTokenProvider { DrivingLicenseRemoteDataSource(instance(), instance(), instance()) }
    bind<DrivingLicenseRepo>() with refreshTokenProvider { DrivingLicenseRepoImpl(instance(), instance(), instance(), instance()) }
    // Tagged with the class's simple name, so retrieval must pass the same tag; an untagged lookup
    // will not find this binding.
    bind<DrivingLicenseViewModel>(DrivingLicenseViewModel::class.java.simpleName) with provider {
        DrivingLicenseViewModel(instance())
    }
    // nonNullActivity is read each time the provider runs, not when the module is created.
    bind<StateRenderer<DrivingLicenseViewObject?>>() with provider {
        StateRenderer(nonNullActivity, instance(), isAuthenticatedScope = true, loadingRes = R.drawable.individual_anim_loading_primary)
    }
}

fun EjarContractDetailsFragment.createEjarContractDetailsModule() = Kodein.Module("ejarContractDetailsModule") {

    // When the fragment has no arguments, no Pair is bound, so anything that asks for Pair<String,
    // String> fails to resolve instead of getting empty ids.
    arguments?.let {
        bind<Pair<String, String>>() with provider {
            // The provider runs on each retrieval, so a missing key throws NullPointerException
            // then, not when the module is built. The order is new agreement id first, reason id
            // second.
            Pair(it.getString(NEW_AGREEMENT_ID_ARGUMENT_KEY)!!, it.getString(REASON_ID_ARGUMENT_KEY)!!)
        }
    }
    bind<EjarContractDetailsRemoteDataSource>() with refreshTokenProvider { EjarContractDetailsRemoteDataSource(instance(), instance(), instance()) }
    bind<EjarContractDetailsMapper>() with refreshTokenProvider { EjarContractDetailsMapper(instance()) }
    bind<EjarContractDetailsRepo>() with refreshTokenProvider { EjarContractDetailsRepoImpl(instance(), instance(), instance(), instance()) }
    bind<EjarContractDetailsViewModel>(EjarContractDetailsViewModel::class.java.simpleName) with provider {
        EjarContractDetailsViewModel(instance())
    }
    bind<StateRenderer<EjarContractObject?>>() with provider {
        StateRenderer(nonNullActivity, instance(), isAuthenticatedScope = true, loadingRes = R.drawable.individual_anim_loading_primary)
    }
    // Generic binding keys on the full type argument, so the Intent, Pair and EjarContractObject
    // renderers are separate bindings, each with its own loading setup.
    bind<StateRenderer<Intent?>>() with provider {
        StateRenderer(nonNullActivity,
                instance(),
                true,
                false,
                loadingId = R.id.loadingBubbleView,
                loadingRes = R.drawable.individual_anim_loading_primary,
                loadingText = R.string.loading_information)
    }
    // The full-screen loading bubble with the accepting text covers the screen while the contract
    // is being accepted.
    bind<StateRenderer<Pair<Boolean, String?>?>>() with provider {
        StateRenderer(nonNullActivity,
                instance(),
                true,
                false,
                loadingId = R.id.loadingBubbleView,
                loadingRes = R.drawable.individual_anim_loading_primary,
                loadingText = R.string.accepting_ejar_contract,
                isFullScreen = true)
    }
}
