/*
 * Builds Kodein dependency modules for two screens of the passport update flow: the details entry
 * fragment and the review fragment. Each module captures its fragment so that bindings can read
 * strings, the host activity and the navigation arguments. Every binding uses provider, so each
 * retrieval builds a new object. The view models are bound under a tag equal to their class simple
 * name, so lookups must use that same tag. The review module wraps the passport update use case in
 * a session refresh and then a token refresh before the view model receives it.
 */
package com.zalvotor.android.individual.gov.service.passport.update

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.passport.update.details.AddUpdatePassportDetailsFragment
import com.zalvotor.android.individual.gov.service.passport.update.details.AddUpdatePassportDetailsViewModel
import com.zalvotor.android.individual.gov.service.passport.update.review.ReviewPassportFragment
import com.zalvotor.android.individual.gov.service.passport.update.review.ReviewPassportFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.update.review.ReviewPassportViewModel
import com.zalvotor.android.individual.gov.service.passport.update.review.usecase.UpdatePassport
import com.zalvotor.android.individual.gov.service.passport.update.review.usecase.UpdatePassportInput
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun createAddDetailsModule(fragment: AddUpdatePassportDetailsFragment) = Kodein.Module("AddPassportDetailsModule") {
    bind<AddUpdatePassportDetailsViewModel>(AddUpdatePassportDetailsViewModel::class.java.simpleName) with provider {
        // Each instance() argument is resolved by its declared type from this module or the
        // container it is added to.
        AddUpdatePassportDetailsViewModel(
            otherCity = instance(),
            isPassportAvailable = instance(),
            serviceBeneficiary = instance(),
            errorHandler = instance(),
            dateFormatter = instance(),
            dateConverter = instance(),
            defaultCountry = LookupItem(name = fragment.getString(R.string.select_country)),
            defaultCity = LookupItem(name = fragment.getString(R.string.select_city))
        )
    }

    // Unlike the review renderer, this one names a specific loading view, fullLoadingView.
    bind<StateRenderer<Passport>>() with provider {
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            loadingViewId = R.id.fullLoadingView,
            loadingMessage = R.string.loading_information,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<CurrentStepContainer>() with provider {
        CurrentStepContainer(
            currentStepViewModel = instance(),
            fragment = fragment
        )
    }
}

fun createReviewInformationModule(fragment: ReviewPassportFragment) = Kodein.Module("ReviewInformationModule") {

    // Arguments are parsed once, when the module is built, and the provider returns that same
    // parsed value each time. If the fragment has no arguments, this module adds no
    // NewPassportDetails binding.
    fragment.arguments?.let {
        val args = ReviewPassportFragmentArgs.fromBundle(it)
        bind<NewPassportDetails>() with provider { args.newPassportDetails }
    }

    // UpdatePassport is first wrapped by refreshServiceSessionWith for the PASSPORT_UPDATE
    // service. That result is then wrapped in RefreshTokenUseCase, which receives the account
    // remote, the expiry timer and the token store.
    bind<AsyncUseCase<UpdatePassportInput, PassportTransaction>>() with provider {
        RefreshTokenUseCase(
            useCase = refreshServiceSessionWith(
                UpdatePassport(instance()),
                listOf(IndividualService.PASSPORT_UPDATE)
            ),
            accountRemote = instance(),
            tokenExpiryTimer = instance(),
            tokenStore = instance()
        )
    }

    bind<ReviewPassportViewModel>(ReviewPassportViewModel::class.java.simpleName) with provider {
        ReviewPassportViewModel(
            updatePassport = instance(),
            newPassportDetails = instance(),
            updatePassportBeneficiary = instance(),
            errorHandler = instance(),
            dateFormatter = instance(),
            appPreferences = instance()
        )
    }

    bind<StateRenderer<PassportTransaction>>() with provider {
        // The fourth argument, false, is positional, and no loadingViewId is given, unlike the
        // details renderer.
        StateRenderer(
            fragment.nonNullActivity,
            instance(),
            1,
            false,
            loadingMessage = R.string.loading_updating_passport,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<CurrentStepContainer>() with provider {
        CurrentStepContainer(
            currentStepViewModel = instance(),
            fragment = fragment
        )
    }
}
