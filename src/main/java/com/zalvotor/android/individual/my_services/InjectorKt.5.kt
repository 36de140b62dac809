package com.zalvotor.android.individual.my_services

import android.content.Intent
import android.os.Bundle

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListFragment
import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListViewModel
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestObject
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewFragment
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewViewModel
import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListFragment
import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListViewModel
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/*
 * Kodein module builders for the qabul request review, qabul requests list
 * and rental contracts list screens, which bind each screen's arguments,
 * view models and state renderers.
 */

fun QabulRequestReviewFragment.createQabulRequestReviewModule() = Kodein.Module("QabulRequestReviewModule") {

    // The request id binding only exists when the fragment was started with arguments
    arguments?.let { arguments: Bundle ->
        bind<String>(tag = "requestId") with provider { arguments.getString("requestId").orEmpty() }
    }

    bind<Api>() with refreshTokenProvider {
        Api(instance())
    }

    bind<LocalDataSource>() with refreshTokenProvider {
        LocalDataSource(instance())
    }

    bind<Repository<QabulRequestReviewViewModel.ActionStateObject>>() with refreshTokenProvider {
        Repository(instance(), instance())
    }

    // provider builds a new view model on every retrieval, and each of its three arguments
    // resolves by type.
    bindViewModel<QabulRequestReviewViewModel>() with provider { QabulRequestReviewViewModel(instance(), instance(), instance()) }

    // Inside a provider, the activity is looked up each time a renderer is requested, not when the
    // module is built.
    bind<StateRenderer<QabulRequestObject>>() with provider {
        StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                1,
                loadingProgressBarDrawable = R.drawable.individual_anim_loading_primary
        )
    }

    // Bindings are keyed by their full generic type, so this renderer and the String one below
    // stay separate. Both show loading in R.id.loadingBubbleView and differ only in the loading
    // title.
    bind<StateRenderer<Intent>>() with provider {
        StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                1,
                false,
                loadingStateContainerId = R.id.loadingBubbleView,
                loadingTitle = R.string.loading_information,
                loadingProgressBarDrawable = R.drawable.individual_anim_loading_primary
        )
    }

    bind<StateRenderer<String>>() with provider {
        StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                1,
                false,
                loadingStateContainerId = R.id.loadingBubbleView,
                loadingTitle = R.string.accept_request,
                loadingProgressBarDrawable = R.drawable.individual_anim_loading_primary
        )
    }
}

fun QabulRequestsListFragment.createQabulRequestsListModule() = Kodein.Module("QabulRequestsListModule") {
    // Api is bound again in each module. Kodein rejects a second binding of the same type unless
    // overriding is allowed, so two of these modules cannot share one container as written.
    bind<Api>() with refreshTokenProvider {
        Api(instance())
    }

    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer(
                activity = getNonNullActivity(),
                logoutManager = instance(),
                1,
                loadingProgressBarDrawable = R.drawable.individual_anim_loading_primary
        )
    }

    // The type argument is part of the binding key, so the view model must request exactly
    // Repository<List<QabulRequestObject>>.
    bind<Repository<List<QabulRequestObject>>>() with refreshTokenProvider {
        Repository(instance(), instance())
    }

    bindViewModel<QabulRequestsListViewModel>() with provider { QabulRequestsListViewModel(instance(), instance()) }
}

fun EjarContractsListFragment.createRentalContractsListModule(): Kodein.Module {
    return Kodein.Module("RentalContractsListModule") {
        bind<Api>() with refreshTokenProvider {
            Api(instance())
        }

        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                    activity = getNonNullActivity(),
                    logoutManager = instance(),
                    1,
                    loadingProgressBarDrawable = R.drawable.individual_anim_loading_primary
            )
        }

        // This is keyed by EjarContractObject, so it does not clash with the qabul list repository
        // even though both are Repository bindings.
        bind<Repository<List<EjarContractObject>>>() with refreshTokenProvider {
            Repository(instance(), instance())
        }

        bindViewModel<EjarContractsListViewModel>() with provider { EjarContractsListViewModel(instance(), instance()) }
    }
}
