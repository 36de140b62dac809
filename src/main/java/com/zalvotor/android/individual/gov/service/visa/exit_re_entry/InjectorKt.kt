/*
 * Builds the Kodein dependency modules for the two screens of the exit/re-entry visa flow. Each
 * builder is an extension on its fragment, so its bindings can read that fragment's string
 * resources, navigation arguments and activity. The details module supplies the view model, a
 * state renderer and a step container. The review module reads the navigation arguments, wraps the
 * quote and create/extend use cases in token refresh, and binds renderers for the review and
 * issued states. Every binding uses `provider`, so each lookup builds a new object.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details.AddVisaDetailsFragment
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details.AddVisaDetailsViewModel
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details.AddVisaDetailsViewState
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaFragment
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaViewModel
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaViewObject
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisa
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.GetVisaQuote
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.GetVisaQuoteInput
import com.zalvotor.android.individual.gov.service.visa.extend.usecase.ExtendExitReEntryVisa
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun AddVisaDetailsFragment.createAddVisaDetailsModule() = Kodein.Module(name = "AddVisaDetailsModule") {
    // The view model is bound under a tag equal to its class's simple name, so any lookup must
    // pass the same tag.
    bind<AddVisaDetailsViewModel>(tag = AddVisaDetailsViewModel::class.java.simpleName) with provider {
        // The last argument holds the Gregorian and Hijri calendar labels in that order, read from
        // the fragment's strings each time the provider runs.
        AddVisaDetailsViewModel(
                instance(), instance(), instance(),
                arrayListOf(getString(R.string.gregorian_calendar), getString(R.string.hijri_calendar))
        )
    }
    bind<StateRenderer<AddVisaDetailsViewState>>() with provider {
        StateRenderer<AddVisaDetailsViewState>(nonNullActivity, instance(), 1, loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
    }
    bind<CurrentStepContainer>() with provider {
        // Passes the fragment itself as the container's second argument.
        CurrentStepContainer(instance(), this@createAddVisaDetailsModule)
    }
}

fun ReviewVisaFragment.createReviewVisaModule() = Kodein.Module(name = "ReviewVisaModule") {
    // Visa details and the quote use case are bound only when the fragment has arguments. With
    // null arguments both bindings are absent, and resolving either one fails.
    arguments?.let {
        // Arguments are parsed once, when the module is built, so every call of the providers
        // below returns the same parsed visa details.
        val args = ReviewVisaFragmentArgs.fromBundle(it)
        bind<VisaDetails>() with provider {
            args.visaDetails
        }
        // The quote use case is wrapped in `RefreshTokenUseCase` together with the account remote,
        // expiry timer and token store.
        bind<AsyncUseCase<GetVisaQuoteInput, Double>>() with provider {
            // Typed as AsyncUseCase so the binding is registered under that type
            val useCase: AsyncUseCase<GetVisaQuoteInput, Double> = RefreshTokenUseCase(GetVisaQuote(instance(), instance()),
                    instance<AccountRemote>(), instance<TokenExpiryTimer>(), instance<TokenStore>())
            useCase
        }
    }
    bind<AsyncUseCase<CreateVisaInput, VisaTransaction>>() with provider {
        // The implementation is chosen by the first entry of the bound service list.
        // `VISA_EXIT_RENTRY_EXTEND` selects the extend use case; any other entry creates a new
        // visa. An empty list throws on the `[0]` access.
        val createVisa: AsyncUseCase<CreateVisaInput, VisaTransaction> =
                if (instance<List<IndividualService>>()[0] == IndividualService.VISA_EXIT_RENTRY_EXTEND) ExtendExitReEntryVisa(instance())
                else CreateVisa(instance(), instance())
        // Two layers of wrapping: the chosen use case first passes through
        // `refreshServiceSessionWith` with the same service list, then through
        // `RefreshTokenUseCase`.
        val useCase: AsyncUseCase<CreateVisaInput, VisaTransaction> = RefreshTokenUseCase(
                refreshServiceSessionWith(createVisa, instance<List<IndividualService>>()),
                instance<AccountRemote>(), instance<TokenExpiryTimer>(), instance<TokenStore>())
        useCase
    }
    bind<ReviewVisaViewModel>(tag = ReviewVisaViewModel::class.java.simpleName) with provider {
        // All eight arguments are resolved by type, each from the bindings above or from the
        // enclosing container.
        ReviewVisaViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<StateRenderer<ReviewVisaViewObject>>() with provider {
        StateRenderer<ReviewVisaViewObject>(nonNullActivity, instance(), 1, loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
    }
    bind<StateRenderer<VisaIssuedViewObject>>() with provider {
        // Unlike the review renderer, this one passes `false` by position, shows loading in
        // `visaIssueView`, and uses the issue-visa message.
        StateRenderer<VisaIssuedViewObject>(nonNullActivity, instance(), 1, false, R.id.visaIssueView,
                loadingMessage = R.string.loading_issue_visa,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
    }
    bind<CurrentStepContainer>() with provider {
        // Passes this fragment as the container's second argument, mirroring the details module.
        CurrentStepContainer(instance(), this@createReviewVisaModule)
    }
}
