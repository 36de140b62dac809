/*
 * Shows the review step for a sector visit authorization, with its item list, optional additional
 * information and a terms footer, and drives its submission. The footer button asks the view model
 * for a direction, which is rendered through the state renderer. On success, NEXT makes the view
 * model post a reference number, which then leads to the success screen, while OTP goes to the OTP
 * step. Kodein builds the view model, the refreshing use case and the renderer from the navigation
 * arguments, so every binding in createModule must exist before the delegated properties are first
 * read.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.CreateSectorVisitAuthorizationTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase.CreateSectorVisitAuthorization
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.decoration.InformationItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.layout_review_authorization.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewSectorVisitorAuthorizationFragment : BackDropFragment() {

    /**
     * Built lazily on first use, so the ViewModelProviders lookup happens only once the Kodein
     * module is in place; the factory comes from Kodein and the instance is kept for this
     * fragment's scope.
     */
    private val vm by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewSectorVisitorAuthorizationViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * Injected from the provider binding below; initialiseViews must run before any direction is
     * rendered through it.
     */
    val renderer: StateRenderer<Direction> by instance()

    override fun getContentLayout(): Int = R.layout.layout_review_authorization

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a fresh inset pass so the listener below runs even if insets were already
        // dispatched before it was attached.
        view.requestApplyInsets()
        // Pad the content by the bottom inset and pass the remaining insets on without it
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // After the bottom padding grows, the content is scrolled down by that padding plus
            // maxScrollAmount, which keeps the end of the content and the footer in view.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        // The base onViewCreated runs only after the inset listener is installed.
        super.onViewCreated(view, savedInstanceState)

        // The container calls back with the step title, which is how the toolbar gets its text.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        renderer.initialiseViews(view)

        renderer.doOnSuccess {
            when (it) {
                Direction.NEXT -> {
                    // A successful NEXT does not navigate by itself; navigation waits for
                    // postReferenceNumberLiveData to emit.
                    vm.postReferenceNumber()
                }
                Direction.OTP -> {
                    Navigation.findNavController(view).navigate(R.id.next_otp)
                }
                else -> Unit
            }
        }.doOnError { title, message, dialogId ->
            requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
            activity?.showFloatingError(
                title.text(requireContext()),
                message.text(requireContext()),
                dialogId
            )
        }

        vm.initialize()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        val marginSize = resources.getDimensionPixelSize(R.dimen.margin_16)
        recyclerView.addItemDecoration(InformationItemDecoration(marginSize))


        // The pair's first value holds the review items and its second holds the
        // additional-information text; an empty text hides the whole container. A new adapter is
        // set on each emission.
        vm.liveData.observe(
            viewLifecycleOwner,
            Observer { pair ->
                if (pair.second.isNotEmpty()) {
                    additionalInformationContainerLayout.visibility = View.VISIBLE
                    additionalInformationTextView.text = pair.second
                } else {
                    additionalInformationContainerLayout.visibility = View.GONE
                }

                recyclerView.adapter = ItemAdapter2(pair.first)
            }
        )

        // Each direction emitted after goNext is handed to the renderer, which fires doOnSuccess
        // or doOnError.
        vm.goNextLiveData.observe(
            viewLifecycleOwner,
            Observer { direction ->
                direction.render(renderer)
            }
        )

        // The emitted result is wrapped in a creation transaction and passed as arguments to the
        // success screen.
        vm.postReferenceNumberLiveData.observe(
            viewLifecycleOwner,
            Observer { result ->
                Navigation.findNavController(view).navigate(
                    R.id.next,
                    SectorVisitAuthorizationCreatedFragmentArgs(
                        CreateSectorVisitAuthorizationTransaction(
                            result
                        )
                    ).toBundle()
                )
            }
        )

        // The additional-information text is passed to the more-information screen as its
        // description, using the TEXT lookup code.
        vm.goToReadMoreLiveData.observe(
            viewLifecycleOwner,
            Observer { text ->
                val info = MoreInformation(
                    title = getString(R.string.additional_information),
                    lookupCode = TextLookUpCodes.TEXT,
                    individualService = IndividualService.SECTOR_VISIT_AUTHORIZATION,
                    description = text
                )

                Navigation.findNavController(requireView()).navigate(
                    R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        moreInformation = info
                    ).toBundle()
                )
            }
        )

        // The footer button is the only trigger for submission here.
        termsAndConditionsFooter.setButtonClickListener(View.OnClickListener {
            vm.goNext()
        })

        val termsAndConditionsTextView =
            termsAndConditionsFooter.findViewById<TextView>(R.id.termsAndConditionsTextView)

        // Unlike the read-more path, the terms entry passes no description, only the TC lookup
        // code and the service, and it navigates with the more_information action.
        termsAndConditionsTextView.setReadMoreClickListener(
            getString(R.string.terms_and_conditions),
            click = { view ->
                val info = MoreInformation(
                    title = getString(R.string.terms_and_conditions),
                    lookupCode = TextLookUpCodes.TC,
                    individualService = IndividualService.SECTOR_VISIT_AUTHORIZATION
                )

                Navigation.findNavController(view).navigate(
                    R.id.more_information,
                    MoreInformationFragmentArgs(
                        moreInformation = info
                    ).toBundle()
                )
            }
        )

        // Tapping the block goes through the view model, which decides what text
        // goToReadMoreLiveData emits.
        additionalInformationLayout.setOnClickListener(View.OnClickListener {
            vm.goToReadMore()
        })
    }

    /**
     * Every binding is a provider, so a new object is built on each lookup.
     */
    override fun createModule(): Kodein.Module = Kodein.Module(name = "ReviewAuthorizationModule") {
        // The arguments are read through a delegate, so they are parsed only when the view model
        // provider first runs.
        val args by navArgs<ReviewSectorVisitorAuthorizationFragmentArgs>(arguments)

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(
                currentStepViewModel = instance(),
                fragment = this@ReviewSectorVisitorAuthorizationFragment
            )
        }

        // The service-session use case is wrapped so that the access token is refreshed when needed
        bind<AsyncUseCase<CreateSectorVisitAuthorization.Input, SectorVisitAuthorization>>() with provider {
            RefreshTokenUseCase(
                refreshServiceSessionWith(
                    CreateSectorVisitAuthorization(
                        individualRemote = instance()
                    ),
                    listOf(IndividualService.SECTOR_VISIT_AUTHORIZATION)
                ),
                instance(),
                instance(),
                instance()
            )
        }

        // Bound under the class's simple name as a tag, so any lookup of this view model must use
        // the same tag.
        bind<ReviewSectorVisitorAuthorizationViewModel>(ReviewSectorVisitorAuthorizationViewModel::class.java.simpleName) with provider {
            ReviewSectorVisitorAuthorizationViewModel(
                sectorVisitDetails = args.sectorVisitDetails,
                createSectorVisitAuthorization = instance(),
                errorHandler = instance(),
                dateFormatter = instance()
            )
        }

        // The loading message and animation are shown while the authorization is being issued.
        bind<StateRenderer<Direction>>() with provider {
            StateRenderer<Direction>(
                nonNullActivity,
                instance(),
                1,
                false,
                loadingMessage = R.string.issuing_authorization,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    /**
     * Called from the step container's callback with the title to show.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon is set after the up button is enabled so that it takes the place of the
        // default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
