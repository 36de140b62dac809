package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TravelRecord
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragment
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsViewModel
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragment
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsViewModel
import com.zalvotor.android.individual.vehicles.traffic_violations.list.TrafficViolationsViewModel
import com.zalvotor.android.individual.vehicles.traffic_violations.list.UnPaidTrafficViolationsFragment
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

// Kodein modules that provide the dependencies of the traffic violation details,
// unpaid traffic violations list and travel record details screens.
fun TrafficViolationDetailsFragment.createTrafficViolationDetailsModule() = Kodein.Module(
    "TrafficViolationDetailsModule"
) {
    // With no arguments bundle, none of these types is bound and resolving them fails. violationId
    // is re-read from the bundle on each request, while the two summaries are read once, when the
    // module is built.
    this@createTrafficViolationDetailsModule.arguments?.let {
        bind<String>(tag = "violationId") with
                provider { TrafficViolationDetailsFragmentArgs.fromBundle(it).violationId }
        // The summary and dispute are bound only when the arguments carry them, so whether these
        // bindings exist depends on how the screen was opened.
        TrafficViolationDetailsFragmentArgs.fromBundle(it).violationSummary?.let { summary ->
            bind<TrafficViolationSummary>() with
                    provider { summary }
        }
        TrafficViolationDetailsFragmentArgs.fromBundle(it).disputeSummary?.let { dispute ->
            bind<DisputeSummary>() with
                    provider { dispute }
        }
    }
    bind<TrafficViolationsRepository>() with
            refreshTokenProvider { TrafficViolationsRepository(instance()) }
    bind<DisputesRepository>() with
            refreshTokenProvider { DisputesRepository(instance()) }
    // Bound under the class's simple name as tag; lookups must use the same tag, and renaming the
    // class changes it.
    bind<TrafficViolationDetailsViewModel>(TrafficViolationDetailsViewModel::class.java.simpleName) with
            provider { TrafficViolationDetailsViewModel(instance(), instance()) }
    // A provider, so each request builds a new renderer tied to this fragment's activity.
    bind<StateRenderer<List<Item2>>>() with
            provider {
                StateRenderer(
                    this@createTrafficViolationDetailsModule.nonNullActivity,
                    instance(),
                    1,
                    contentViewId = 2131297023,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
}

/**
 * Same repository and renderer bindings as the details module, but the renderer here sets no
 * content view id.
 */
fun UnPaidTrafficViolationsFragment.createTrafficViolationsModule() = Kodein.Module(
    "TrafficViolationsModule"
) {
    bind<TrafficViolationsViewModel>(TrafficViolationsViewModel::class.java.simpleName) with
            provider { TrafficViolationsViewModel(instance()) }
    bind<TrafficViolationsRepository>() with
            refreshTokenProvider { TrafficViolationsRepository(instance()) }
    bind<StateRenderer<List<Item2>>>() with
            provider {
                StateRenderer(
                    this@createTrafficViolationsModule.nonNullActivity,
                    instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
}

fun TravelRecordDetailsFragment.createTravelRecordDetailsModule() = Kodein.Module(
    "TravelRecordDetailsModule"
) {
    // As in the violation details module, missing arguments leave TravelRecord unbound.
    this@createTravelRecordDetailsModule.arguments?.let {
        bind<TravelRecord>() with
                provider { TravelRecordDetailsFragmentArgs.fromBundle(it).travelRecord }
    }
    bind<StateRenderer<List<Item2>>>() with
            provider {
                StateRenderer(
                    this@createTravelRecordDetailsModule.nonNullActivity,
                    instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
    // Tagged with the simple class name, so lookups must pass the same tag.
    bind<TravelRecordDetailsViewModel>(TravelRecordDetailsViewModel::class.java.simpleName) with
            provider { TravelRecordDetailsViewModel(instance()) }
}
