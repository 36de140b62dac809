/*
 * Builds the Kodein dependency modules for two steps of driving-licence renewal: entering licence
 * details and reviewing the renewal before it is submitted. Each module is an extension on its
 * fragment, so its bindings can capture that fragment, its activity and its navigation arguments.
 * The data use cases are wrapped in RefreshTokenUseCase, and the renewal call is also wrapped in a
 * service-session refresh. The view models are bound under a tag and pull their dependencies from
 * these bindings, or from any parent container the module is imported into.
 */
package com.zalvotor.android.individual.gov.service.driving_license

import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.DrivingLicenseRenewalTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.driving_license.details.AddDrivingLicenseDetailsFragment
import com.zalvotor.android.individual.gov.service.driving_license.details.AddDrivingLicenseDetailsViewModel
import com.zalvotor.android.individual.gov.service.driving_license.details.DriverLicenseDetails
import com.zalvotor.android.individual.gov.service.driving_license.review.DrivingLicenseTransactionViewObject
import com.zalvotor.android.individual.gov.service.driving_license.review.ReviewRenewDriverLicenseFragment
import com.zalvotor.android.individual.gov.service.driving_license.review.ReviewRenewDriverLicenseFragmentArgs
import com.zalvotor.android.individual.gov.service.driving_license.review.ReviewRenewDriverLicenseViewModel
import com.zalvotor.android.individual.gov.service.driving_license.review.usecase.DriverLicenseRenwalInput
import com.zalvotor.android.individual.gov.service.driving_license.review.usecase.RenewDrivingLicense
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.profile.driving_license.GetDriverLicenses
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.LocalizedValue
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

/**
 * Unlike the providers below, the body runs when the module is built, so the fragment must already
 * have a context at that point.
 */
fun AddDrivingLicenseDetailsFragment.createDriverLicenseDetailsModule() = Kodein.Module("AddDriverLicenseDetailsModule") {

    // Provider bindings create a fresh object on every lookup, so each retrieval gets its own step
    // container tied to this fragment.
    bind<CurrentStepContainer>() with provider { CurrentStepContainer(instance(), this@createDriverLicenseDetailsModule) }

    // wrapped so the session token is refreshed before the call
    bind<AsyncUseCase<Unit, List<DrivingLicense>>>() with provider {
        RefreshTokenUseCase(GetDriverLicenses(instance()), instance(), instance(), instance())
    }

    // nonNullActivity is read only when the provider runs, so the renderer must be requested while
    // the fragment is attached to an activity.
    bind<StateRenderer<List<DrivingLicense>>>() with provider {
        StateRenderer<List<DrivingLicense>>(
                this@createDriverLicenseDetailsModule.nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
    // getString runs right away, while the module is being built, not lazily in a provider; the
    // same text fills both slots of the LocalizedValue.
    val actionText = this@createDriverLicenseDetailsModule.getString(R.string.driving_licenses_empty_state_subtitle)
    val emptyMessage = LocalizedValue(actionText, actionText)

    // The tag is the class's simple name, so lookups must pass the same tag or they will not match
    // this binding.
    bind<AddDrivingLicenseDetailsViewModel>(tag = AddDrivingLicenseDetailsViewModel::class.java.simpleName) with
            provider {
                // instanceOrNull passes null when no binding of the needed type exists, so that
                // dependency is optional here, unlike the other two.
                AddDrivingLicenseDetailsViewModel(
                        instance(),
                        instance(),
                        instanceOrNull(),
                        emptyMessage
                )
            }

}


fun ReviewRenewDriverLicenseFragment.createReviewDriverLicenseDetailsModule() = Kodein.Module("ReviewDriverLicenseDetailsModule") {

    // When the fragment has no arguments, nothing is bound for DriverLicenseDetails, and a later
    // instance() lookup of that type fails.
    this@createReviewDriverLicenseDetailsModule.arguments?.let {
        ReviewRenewDriverLicenseFragmentArgs.fromBundle(it).also {
            // The inner it is the parsed args object, which is parsed once when the module is
            // built; every provider call returns its same renewalDetails.
            bind<DriverLicenseDetails>() with provider { it.renewalDetails }
        }
    }

    bind<CurrentStepContainer>() with provider { CurrentStepContainer(instance(), this@createReviewDriverLicenseDetailsModule) }


    bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
        RefreshTokenUseCase(GetUserDetailed(instance()), instance(), instance(), instance())
    }


    // Token refresh is the outer wrapper; inside it, refreshServiceSessionWith is scoped to
    // DRIVING_LICENSES_RENEW; RenewDrivingLicense runs innermost.
    bind<AsyncUseCase<DriverLicenseRenwalInput, DrivingLicenseRenewalTransaction>>() with provider {
        RefreshTokenUseCase(
                refreshServiceSessionWith(RenewDrivingLicense(instance()), listOf(IndividualService.DRIVING_LICENSES_RENEW)),
                instance(),
                instance(),
                instance()
        )
    }

    // Kodein's generic bind keeps the full type argument, so this renderer and the one below are
    // separate bindings.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
                this@createReviewDriverLicenseDetailsModule.nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
    // This renderer passes positional arguments and a loading message instead of a loadingViewId,
    // unlike the other two.
    bind<StateRenderer<DrivingLicenseTransactionViewObject>>() with provider {
        StateRenderer<DrivingLicenseTransactionViewObject>(
                this@createReviewDriverLicenseDetailsModule.nonNullActivity,
                instance(),
                1,
                false,
                2131297023,
                loadingMessage = R.string.loading_renew_driver_license,
                loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<ReviewRenewDriverLicenseViewModel>(tag = ReviewRenewDriverLicenseViewModel::class.java.simpleName) with
            provider {
                // All six dependencies are resolved by type, so each needs exactly one matching
                // binding here or in a parent container.
                ReviewRenewDriverLicenseViewModel(instance(), instance(), instance(), instance(), instance(), instance())
            }

}
