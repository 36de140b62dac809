/*
 * Shows a review of a vehicle driver authorization and issues it when the button is pressed. The
 * Kodein module builds the step container, the details taken from navigation arguments, an
 * IssueDriverAuthorization use case wrapped by refreshServiceSessionWith, the view model and a
 * state renderer. onViewCreated handles insets, binds the renderer, initialises the view model and
 * the toolbar, then observes the details to fill the list and the issue state to render it. The
 * renderer's success callback navigates to the OTP or success screen, and its error callback shows
 * a full-screen error.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.CurrentStepViewModel
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewVehicleAuthorizationFragment : BackDropFragment() {

    override fun createModule() = Kodein.Module("ReviewVehicleAuthorizationModule") {

        // A provider binding, so each resolution creates a new container tied to this fragment.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(
                instance<CurrentStepViewModel>(), this@ReviewVehicleAuthorizationFragment
            )
        }

        bind<VehicleAuthorizationDetails>() with provider {
            // The details come from the navigation arguments, and this is the only source bound
            // for them.
            navArgs<ReviewVehicleAuthorizationFragmentArgs>().value.vehicleAuthorizationDetails
        }

        bind<AsyncUseCase<VehicleAuthorizationDetails, VehicleDriverAuthorization>>() with provider {
            // The use case is bound under the ADD_VEHICLE_DRIVER_AUTHORIZATION service, so the
            // view model receives the wrapped version rather than the bare
            // IssueDriverAuthorization.
            refreshServiceSessionWith(
                IssueDriverAuthorization(
                    instance()
                ),
                listOf(
                    IndividualService.ADD_VEHICLE_DRIVER_AUTHORIZATION
                )
            )
        }

        // Bound with the class's simple name as tag so a factory can look it up by that tag.
        bind<ReviewVehicleAuthorizationViewModel>(
            tag = ReviewVehicleAuthorizationViewModel::class.java.simpleName
        ) with provider {
            ReviewVehicleAuthorizationViewModel(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

        bind<StateRenderer<DriverAuthorizationTransaction?>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                false,
                loadingViewId = R.id.loadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    val viewModel:ReviewVehicleAuthorizationViewModel by lazy {
        // Lazy, so it is first built in onViewCreated; ViewModelProviders keeps one instance per
        // fragment across configuration changes.
        ViewModelProviders.of(this, direct.instance()).get(ReviewVehicleAuthorizationViewModel::class.java)
    }

    val renderer:StateRenderer<DriverAuthorizationTransaction?> by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //pad the content by the bottom system inset and consume that inset

        view.requestApplyInsets()
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            // Scrolls to the bottom after padding; with an inset of 48 and a maxScrollAmount of
            // 200 this sets scrollY to 248.
            contentView.scrollY = it.systemWindowInsetBottom + contentView.maxScrollAmount
            // The returned insets keep left, top and right but set the bottom to 0, so child views
            // do not add the bottom padding a second time.
            newSystemWindowInsets(it.systemWindowInsetLeft, it.systemWindowInsetTop, it.systemWindowInsetRight, 0)
        }

        super.onViewCreated(view, savedInstanceState)

        // Views must be bound before any state is rendered through the renderer.
        renderer.initialiseViews(view)

        this.viewModel.initialise()

        currentStepContainer.initialize(
            view, this::setupToolbar
        )

        view.findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
            }

        // Each emission replaces the adapter with a new ItemAdapter2 over the new items.
        viewModel.detailsLiveData.observe(viewLifecycleOwner, Observer {
            view.findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = ItemAdapter2(it)
        })

        view.findViewById<Button>(R.id.issueAuthorizationButton)
            .setOnClickListener {
                viewModel.issueAuthorization()
            }

        // The view lifecycle is not started yet, so states arrive only after the success and error
        // callbacks below are registered.
        viewModel.issueAuthorizationLiveData.observe(viewLifecycleOwner, Observer { state->
            state.render(renderer)
        })

        renderer
            .doOnSuccess {
                /*go to OTP when no transaction is returned, else to success */
                if (it == null) {
                    // A null transaction leads to the OTP screen; a non-null one is passed as an
                    // argument to the success screen.
                    Navigation.findNavController(view).navigate(
                        ReviewVehicleAuthorizationFragmentDirections.otp()
                    )
                } else {
                    Navigation.findNavController(view)
                        .navigate(
                            ReviewVehicleAuthorizationFragmentDirections
                                .success(it)
                        )
                }


            }
            .doOnError { title, message, image ->
                handleError()
                // The trailing lambda is empty, so the full-screen error takes no further action.
                setupFullScreenErrorMessage(
                    requireView(),
                    title.text(requireContext()),
                    message.text(requireContext()),
                    image
                ) {
                }
            }

    }

    /**
     * Passed to currentStepContainer as a callback that receives the title; it makes this
     * fragment's toolbar the activity's action bar.
     */
    fun setupToolbar(title: String) {
        val toolbar = this.toolbar
        val activity = getNonNullActivity()
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set after setSupportActionBar so the close icon replaces the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Resolved lazily on first access, which happens in onViewCreated.
     */
    val currentStepContainer: CurrentStepContainer by instance()

    override fun getContentLayout() = R.layout.layout_review_vehicle_authorization


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
