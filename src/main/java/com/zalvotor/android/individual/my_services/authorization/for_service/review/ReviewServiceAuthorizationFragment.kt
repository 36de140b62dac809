/*
 * Shows the review screen for issuing a service authorization: a list of details, a
 * terms-and-conditions footer and a confirm button. The Kodein module builds the view model from
 * the navigation arguments, along with the create-authorization use case and a state renderer. In
 * onViewCreated the renderer is wired first and then the view model is initialised; after that the
 * list and the confirm result are observed. A button press calls goNext, whose result returns
 * through goNextLiveData into the renderer. On success the renderer navigates to either the
 * created screen or the OTP screen.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.CreateAuthorizationTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.CreateServiceAuthorization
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
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewServiceAuthorizationFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.layout_review_authorization

    /**
     * Built lazily on first access, so the factory is only fetched from Kodein after the module
     * from createModule is in place.
     */
    private val viewModel: ReviewServiceAuthorizationViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewServiceAuthorizationViewModel::class.java)
    }
    private val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<Direction> by instance()


    override fun createModule(): Kodein.Module {
        return Kodein.Module("ReviewAuthorizationModule") {
            // Read by delegate, so the arguments are parsed only when the view model provider
            // below runs, not when the module is declared.
            val navArgs by navArgs<ReviewServiceAuthorizationFragmentArgs>(arguments)

            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(instance(), this@ReviewServiceAuthorizationFragment)
            }

            // Layers the plain create call inside a session refresh scoped to
            // SERVICE_AUTHORIZATION, then inside a RefreshTokenUseCase, so each call passes
            // through both wrappers before reaching CreateServiceAuthorization.
            bind<AsyncUseCase<CreateServiceAuthorization.Input, Authorization.ServiceAuthorization>>() with provider {
                val auc = CreateServiceAuthorization(instance())
                RefreshTokenUseCase(
                    refreshServiceSessionWith(auc, listOf(IndividualService.SERVICE_AUTHORIZATION)),
                    instance(), instance(), instance()
                )
            }

            // Bound under a tag equal to the class's simple name rather than untagged; any lookup
            // must use the same tag string.
            bind<ReviewServiceAuthorizationViewModel>(ReviewServiceAuthorizationViewModel::class.java.simpleName) with provider {
                ReviewServiceAuthorizationViewModel(
                    navArgs.authorizedServicesDetails,
                    instance(),
                    instance(),
                    instance()
                )
            }

            // Shows the issuing-authorization message and loading animation while the create call
            // is pending.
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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom system inset becomes content padding, and the content scrolls past its
        // maximum by that amount so the footer stays visible above the keyboard or navigation bar.
        // For example, a bottom inset of 120 px gives a bottom padding of 120 and scrollY = 120 +
        // maxScrollAmount.
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = it.systemWindowInsetBottom + contentView.maxScrollAmount
            // Returned with a zero bottom because the padding above already takes up the bottom
            // inset.
            newSystemWindowInsets(
                it.systemWindowInsetLeft,
                it.systemWindowInsetTop,
                it.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // Passes setupToolbar so the step container can set the toolbar title.
        currentStepContainer.initialize(view, ::setupToolbar)
        renderer.initialiseViews(view)
        // Handlers must be registered before goNextLiveData is observed below, or a delivered
        // result would render with no navigation or error handling.
        renderer
            .doOnSuccess {
                when (it) {
                    // The success screen receives a newly constructed
                    // CreateAuthorizationTransaction, not data from the created authorization.
                    Direction.NEXT -> Navigation.findNavController(view)
                        .navigate(
                            R.id.next,
                            ServiceAuthorizationCreatedFragmentArgs(CreateAuthorizationTransaction()).toBundle()
                        )
                    Direction.OTP -> Navigation.findNavController(view).navigate(R.id.next_otp)
                }
            }
            .doOnError { title, message, view ->
                requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), view)
            }
        // Called before the observers below are added; LiveData still hands its latest value to
        // each new observer, so the first list is not lost.
        viewModel.initialize()

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewServiceAuthorizationFragment.context)
            addItemDecoration(SectionItemDecoration(context))

            val spaceInPixel: Int = this@ReviewServiceAuthorizationFragment.resources.getDimensionPixelSize(R.dimen.margin_16)
            // Spacing comes from the 16dp margin resource, converted to whole pixels for the
            // current density.
            addItemDecoration(InformationItemDecoration(spaceInPixel))
        }

        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter with a new ItemAdapter2 instead of updating the
            // existing one.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
        })
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        view.findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).apply {
            // Starts the create call; its outcome comes back through goNextLiveData.
            setButtonClickListener { viewModel.goNext() }
            findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
                getString(R.string.terms_and_conditions)
            ) {
                // Uses the clicked text view to find the nav controller and opens the shared
                // more-information screen with the service-authorization terms lookup code.
                Navigation.findNavController(it)
                    .navigate(
                        R.id.next_more_info,
                        MoreInformationFragmentArgs(
                            MoreInformation(
                                title = getString(R.string.terms_and_conditions),
                                lookupCode = TextLookUpCodes.SERVICE_AUTHORIZATION_ISSUE_TC,
                                individualService = IndividualService.SERVICE_AUTHORIZATION
                            )
                        ).toBundle()
                    )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must run after the view exists, since it installs toolbar as the activity's action bar and
     * then sets the title, up arrow and close icon on it.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
