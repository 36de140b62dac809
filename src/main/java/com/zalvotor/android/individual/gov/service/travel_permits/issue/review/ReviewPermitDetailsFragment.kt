/*
 * Shows the details of a travel permit for review and issues it once the user accepts the terms.
 * The Kodein module builds the renderer, the step container, the issuing use case and the view
 * model; the delegated properties then pull those objects from it. When issuing, the view model
 * emits view states through gotoNextLiveData to the StateRenderer. A success with OTP opens the
 * OTP step, and a success with NEXT asks the view model to post details. The resulting
 * TravelPermit arrives on detailsLiveData, which navigates to the success screen.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitIssuanceTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.IssueTravelPermit
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.IssueTravelPermitInput
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.decoration.InformationItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewPermitDetailsFragment : BackDropFragment() {

    /**
     * Every binding uses a provider, so each lookup builds a new object rather than sharing one
     * instance.
     */
    override fun createModule(): Kodein.Module =
        Kodein.Module("ReviewPermitDetailsModule") {
            bind<StateRenderer<Direction>>() with provider {
                // The renderer shows the issuing message and the primary loading animation while a
                // request is in progress.
                StateRenderer<Direction>(
                    this@ReviewPermitDetailsFragment.nonNullActivity,
                    instance(),
                    1,
                    false,
                    loadingMessage = R.string.issue_travel_permit,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // The container receives this fragment and later hands the step title to setupToolbar.
            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(
                    currentStepViewModel = instance(),
                    fragment = this@ReviewPermitDetailsFragment
                )
            }

            // The issuing use case refreshes the service session, and is wrapped so an expired token is refreshed first
            bind<AsyncUseCase<IssueTravelPermitInput, TravelPermit>>() with provider {
                // The session refresh is limited to the TRAVEL_PERMIT_ISSUE service.
                val sessionUseCase = refreshServiceSessionWith(
                    IssueTravelPermit(instance()),
                    listOf(IndividualService.TRAVEL_PERMIT_ISSUE)
                )
                // The explicit type makes the provider return the bound AsyncUseCase interface
                // rather than the RefreshTokenUseCase class.
                val useCase: AsyncUseCase<IssueTravelPermitInput, TravelPermit> = RefreshTokenUseCase(
                    sessionUseCase,
                    instance(),
                    instance(),
                    instance()
                )
                useCase
            }

            // Tagged with the class's simple name; args is read only when the provider runs, so
            // the navigation arguments must already be attached to the fragment.
            bind<ReviewPermitDetailsViewModel>(ReviewPermitDetailsViewModel::class.java.simpleName) with provider {
                ReviewPermitDetailsViewModel(
                    personDetails = instance(),
                    travelPermitDetails = args.travelPermitDetails,
                    dateFormatter = instance(),
                    errorHandler = instance(),
                    appPreferences = instance(),
                    issueTravelPermit = instance()
                )
            }
        }

    val args by navArgs<ReviewPermitDetailsFragmentArgs>()

    /**
     * Lazy, so the factory is resolved on first use; ViewModelProviders returns the same view
     * model for this fragment on later calls.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewPermitDetailsViewModel::class.java)
    }

    val currentStepContainer by instance<CurrentStepContainer>()

    val renderer by instance<StateRenderer<Direction>>()

    override fun getContentLayout(): Int = R.layout.fragment_review_permit_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests a fresh inset dispatch so the listener below runs for this view.
        view.requestApplyInsets()
        view.onWindowInsets {
            // The content is shifted by the change in bottom inset: with a previous padding of 0
            // and a new bottom inset of 300 px, the padding becomes 300 and the scroll moves down
            // 300; when the inset drops back to 0, the shift is -300.
            val insetShift = it.systemWindowInsetBottom - contentView.paddingBottom
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY += insetShift

            // Passes on the side and top insets with the bottom set to 0, because the content
            // padding already absorbs the bottom inset.
            it.run {
                newSystemWindowInsets(
                    left = systemWindowInsetLeft,
                    top = systemWindowInsetTop,
                    right = systemWindowInsetRight,
                    bottom = 0
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is configured with the title supplied by the step container.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        // The view model is initialised before its LiveData observers are attached below.
        viewModel.initialize()
        renderer.initialiseViews(view)
        setupTermsFooter()
        // The decorations are added once here, while the adapter is replaced on each list
        // emission.
        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(this@ReviewPermitDetailsFragment.context)
            addItemDecoration(SectionItemDecoration(context))
            val dividerMargin = this@ReviewPermitDetailsFragment.resources.getDimensionPixelSize(R.dimen.margin_16)
            addItemDecoration(InformationItemDecoration(dividerMargin))
        }
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            Observer<List<Item2>> {
                // Each emitted list gets a new ItemAdapter2, which replaces the whole list shown.
                view.findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
            }
        )
        renderer
            .doOnSuccess {
                // Any direction other than OTP or NEXT is ignored.
                when (it) {
                    Direction.OTP -> {
                        Navigation.findNavController(view).navigate(R.id.next_otp)
                    }
                    Direction.NEXT -> {
                        viewModel.postDetails()
                    }
                    else -> {
                    }
                }
            }
            .doOnError { title, message, retryMessage ->
                handleError()
                // The error screen's retry runs the same issueTravelPermit call as the footer
                // button.
                view.setupFullScreenErrorMessage(
                    title = title.text(requireContext()),
                    message = message.text(requireContext()),
                    code = retryMessage,
                    retryAction = { viewModel.issueTravelPermit() }
                )
            }
        // Each ViewState drives the renderer, which triggers the loading UI and the success or
        // error callbacks above.
        viewModel.gotoNextLiveData.observe(viewLifecycleOwner, Observer<ViewState<Direction>> {
            it.render(renderer)
        })
        // The issued permit is wrapped in an issuance transaction and passed to the success screen
        // as navigation arguments.
        viewModel.detailsLiveData.observe(viewLifecycleOwner, Observer<TravelPermit> {
            Navigation.findNavController(view).navigate(
                R.id.next,
                TravelPermitIssuedSuccessFragmentArgs(
                    transaction = TravelPermitIssuanceTransaction(
                        detailsModel = it
                    )
                ).toBundle()
            )
        })
    }

    /**
     * Uses requireView, so it must run after the view exists, as it does from onViewCreated.
     */
    fun setupTermsFooter() {
        val footer = requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        // Accepting the terms through the footer button starts issuing the permit.
        footer.setButtonClickListener(View.OnClickListener {
            viewModel.issueTravelPermit()
        })
        val tcText = footer.findViewById<TextView>(R.id.termsAndConditionsTextView)
        val termsAndConditions = getString(R.string.terms_and_conditions)
        // The "read more" link opens the information screen with the terms text, looked up by the
        // TC code for the travel permit issue service.
        tcText.setReadMoreClickListener(termsAndConditions) {
            val navController = Navigation.findNavController(it)
            val title = getString(R.string.terms_and_conditions)
            navController.navigate(
                R.id.more_information,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        title = title,
                        lookupCode = TextLookUpCodes.TC,
                        individualService = IndividualService.TRAVEL_PERMIT_ISSUE
                    )
                ).toBundle()
            )
        }
    }

    /**
     * Installs the fragment's toolbar as the activity's action bar with an up button, and replaces
     * the up arrow with a close icon.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
