/*
 * Shows a review screen before a vehicle registration renewal and then starts the renewal. A
 * Kodein module builds the use cases, repository, view model and two state renderers.
 * onViewCreated attaches success and error handlers to each renderer and then observes two view
 * model LiveData streams, passing each emitted response to its renderer. The review stream fills a
 * RecyclerView, and a renewal result navigates onward with the transaction. The terms footer
 * button starts the renewal, and its read-more link opens a more-information screen.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.data.repository.VehicleRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.vehicle_registration.review.usecase.CreateVehicleRegistrationPreInfo
import com.zalvotor.android.individual.gov.service.vehicle_registration.usecase.RenewVehicleRegistration
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.vehicles.details.usecase.GetVehicleDetails
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.review_renew_vehicle_registration.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewVehicleRegistrationFragment : BaseFragment() {

    /**
     * Built lazily on first access, through a factory resolved from the container at that moment,
     * and scoped to this fragment.
     */
    val viewModel: ReviewRenewVehicleRegistrationViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ReviewRenewVehicleRegistrationViewModel::class.java)
    }
    /**
     * Both renderers come from the provider bindings in createModule, and each serves one of the
     * two LiveData streams observed in onViewCreated.
     */
    private val reviewRenderer by instance<StateRenderer<List<Item2>>>()
    private val renewalRenderer by instance<StateRenderer<VehicleRegistrationTransaction>>()

    override fun createModule(): Kodein.Module = Kodein.Module("ReviewVehicleRegistrationModule") {

        // Use cases are wrapped so that an expired token is refreshed before retrying
        bind<AsyncUseCase<String, VehicleRegistrationPreInfo>>() with provider {
            RefreshTokenUseCase(
                CreateVehicleRegistrationPreInfo(instance()),
                instance(),
                instance(),
                instance()
            )
        }
        // Here the session refresh wraps the renewal use case directly, and the token refresh
        // wraps that, so the token wrapper is the outermost layer.
        bind<AsyncUseCase<String, VehicleRegistrationTransaction>>() with provider {
            RefreshTokenUseCase(
                refreshServiceSessionWith(RenewVehicleRegistration(instance()), instance()),
                instance(),
                instance(),
                instance()
            )
        }
        // A provider binding builds a new repository each time it is resolved.
        bind<VehicleRepository>() with provider {
            VehicleRepository(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<AsyncUseCase<String, VehicleInfo>>() with provider {
            RefreshTokenUseCase(
                GetVehicleDetails(instance()),
                instance(),
                instance(),
                instance()
            )
        }
        // Tagged with the simple class name, so a lookup of this type without that tag does not
        // match this binding.
        bind<ReviewRenewVehicleRegistrationViewModel>(ReviewRenewVehicleRegistrationViewModel::class.java.simpleName) with provider {
            ReviewRenewVehicleRegistrationViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(this@ReviewVehicleRegistrationFragment),
                instance(),
                1,
                loadingViewId = 2131297023,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Passes R.id.loadingViewBubble as its loading view, so the renewal progress shows the
        // renew message apart from the review list's loading view.
        bind<StateRenderer<VehicleRegistrationTransaction>>() with provider {
            StateRenderer<VehicleRegistrationTransaction>(
                getNonNullActivity(this@ReviewVehicleRegistrationFragment),
                instance(),
                1,
                false,
                R.id.loadingViewBubble,
                loadingMessage = R.string.renew_vehicle_registration,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for insets again, and the listener returns them unchanged; this replaces the view's
        // own inset handling.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        // Called before the observers below are attached; LiveData still delivers the latest value
        // once observing starts.
        viewModel.initialize()

        // The layout manager and decoration are set here, and the adapter is set only when review
        // data arrives.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))

        // Renderers must bind their views from the root before any state is rendered into them.
        reviewRenderer.initialiseViews(view)
        renewalRenderer.initialiseViews(view)

        setupToolbar()
        setupTermsAndConditions()

        // Handlers are registered before the LiveData observers so that every rendered state has a
        // handler.
        reviewRenderer
            .doOnSuccess { model ->
                recyclerView.adapter = ItemAdapter2(model)
            }
            .doOnError { title, body, retryButton ->
                view.setupFullScreenErrorMessage(title.text(requireContext()), body.text(requireContext()), retryButton) {
                    // Retrying a failed review load only reloads the vehicle and does not repeat
                    // initialize.
                    viewModel.loadVehicle()
                }
            }

        renewalRenderer
            .doOnSuccess { transaction ->
                Navigation.findNavController(view).navigate(
                    ReviewVehicleRegistrationFragmentDirections.next(transaction)
                )
            }
            .doOnEmpty { }
            .doOnError { title, body, retryButton ->
                view.setupFullScreenErrorMessage(title.text(requireContext()), body.text(requireContext()), retryButton) {
                    // Retrying after a renewal error repeats the same call as the footer button.
                    viewModel.renewVehicleRegistration()
                }
            }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.infoLiveData.observe(viewLifecycleOwner, Observer { response ->
            response.render(reviewRenderer)
        })

        viewModel.renewalLiveData.observe(viewLifecycleOwner, Observer { response ->
            response.render(renewalRenderer)
        })
    }

    fun setupToolbar() {
        // The toolbar must become the support action bar before the title and up button can be set
        // through supportActionBar.
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = getString(R.string.vehicle_registration)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is set after up navigation is enabled, so the close icon replaces the default up
        // arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    fun setupTermsAndConditions() {
        with(termsAndConditionsFooter) {
            // This button is the normal way into the renewal; the result comes back through
            // renewalLiveData.
            setButtonClickListener {
                viewModel.renewVehicleRegistration()
            }

            findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
                getString(R.string.terms_and_conditions)
            ) {
                // Uses the nav controller of the tapped view and passes a MoreInformation carrying
                // the terms title, the TC lookup code and the renewal service as a bundle.
                Navigation.findNavController(it).navigate(
                    R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.terms_and_conditions),
                            TextLookUpCodes.TC,
                            IndividualService.VEHICLES_REGISTRATION_RENEW
                        )
                    ).toBundle()
                )
            }
        }
    }

    /**
     * This layout supplies the recyclerView, toolbar and termsAndConditionsFooter that are reached
     * through the synthetic import.
     */
    override fun getLayoutRes() = R.layout.review_renew_vehicle_registration
}
