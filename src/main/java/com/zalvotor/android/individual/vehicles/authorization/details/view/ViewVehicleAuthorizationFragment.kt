/*
 * Shows the details of one vehicle driver authorization and lets the user cancel it when the
 * loaded data allows. The fragment's Kodein module builds two use cases and the view model: one
 * loads the authorization by its tagged ids, and one cancels it, chosen by the authorization
 * source. In onViewCreated, two StateRenderers are given success and error handlers before the
 * view model's two LiveData streams are observed. Loaded items fill the list and may show the
 * cancel button. Cancel results navigate to the OTP or success screen.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.view

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase.CancelReceivedVehicleAuthorization
import com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase.CancelSentVehicleAuthorization
import com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase.CancelVehicleAuthorizationInput
import com.zalvotor.android.individual.vehicles.authorization.details.view.usecase.GetVehicleAuthorization
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_view_vehicle_authorization_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViewVehicleAuthorizationFragment : BaseFragment() {

    /**
     * Renders the loading, success and error states of the loaded authorization, using the full
     * loadingView.
     */
    private val itemsRenderer: StateRenderer<VehicleAuthorizationViewObject> by instance()
    /**
     * Renders the cancel transaction state; it is built with hideContentView = false and the
     * bubble loading view, so the details stay on screen while cancelling.
     */
    private val transactionRenderer: StateRenderer<ViewVehicleAuthorizationViewModel.Result> by instance()
    /**
     * Lazy, so the view model is only fetched on first use in onViewCreated. ViewModelProviders
     * scopes it to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: ViewVehicleAuthorizationViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ViewVehicleAuthorizationViewModel::class.java)
    }

    /**
     * The cancel request is only sent after the user confirms with the positive button.
     */
    private fun showCancelDialog() {
        // Display popup
        getNonNullActivity().showPopupDialog(title = Resource.TextId(R.string.cancel_authorization_alert_title),
                message = Resource.TextId(R.string.cancel_authorization_alert_message),
                positiveButtonText = Resource.TextId(R.string.yes),
                negativeButtonText = Resource.TextId(R.string.no),
                action = {
                    viewModel.cancelAuthorization()

                })
    }

    override fun createModule() = Kodein.Module("ViewVehicleAuthorizationModule") {
        // Each Kodein provider binding returns a new instance on every lookup.
        bind<StateRenderer<VehicleAuthorizationViewObject>>() with provider { StateRenderer<VehicleAuthorizationViewObject>(getNonNullActivity(), instance(), 1, loadingViewId = R.id.loadingView, loadingAnimation = R.drawable.individual_anim_loading_primary) }
        // Unlike the items renderer, this one is also given showsErrorDialog = true.
        bind<StateRenderer<ViewVehicleAuthorizationViewModel.Result>>() with provider { StateRenderer<ViewVehicleAuthorizationViewModel.Result>(getNonNullActivity(), instance(), 1, hideContentView = false, loadingViewId = R.id.loadingBubbleView, showsErrorDialog = true, loadingAnimation = R.drawable.individual_anim_loading_primary) }
        bind<AsyncUseCase<Unit, VehicleDriverAuthorization>>() with provider {
            // GetVehicleAuthorization gets the ids bound under the "vehicleAuthorizationId" and
            // "vehicleId" tags, wrapped in RefreshTokenUseCase with the account remote, expiry
            // timer and token store.
            val getVehicleAuthorizationUseCase: AsyncUseCase<Unit, VehicleDriverAuthorization> = RefreshTokenUseCase(
                    useCase = GetVehicleAuthorization(
                            instance(),
                            instance(tag = "vehicleAuthorizationId"),
                            instance(tag = "vehicleId")
                    ),
                    accountRemote = instance(),
                    tokenExpiryTimer = instance(),
                    tokenStore = instance()
            )

            return@provider getVehicleAuthorizationUseCase

        }
        bind<AsyncUseCase<CancelVehicleAuthorizationInput, Unit>>() with provider {
            // The `when` covers both AuthorizationSource values, so a SENT authorization gets
            // CancelSentVehicleAuthorization and a RECEIVED one gets
            // CancelReceivedVehicleAuthorization.
            val cancelVehicleUseCase: AsyncUseCase<CancelVehicleAuthorizationInput, Unit> = when (instance<AuthorizationSource>()) {
                AuthorizationSource.SENT -> CancelSentVehicleAuthorization(instance())
                AuthorizationSource.RECEIVED -> CancelReceivedVehicleAuthorization(instance())
            }
            // The chosen use case is passed through refreshServiceSessionWith for the
            // CANCEL_VEHICLE_DRIVER_AUTHORIZATION service, and that result is what gets bound.
            refreshServiceSessionWith(cancelVehicleUseCase, listOf(IndividualService.CANCEL_VEHICLE_DRIVER_AUTHORIZATION))
        }
        // Bound under the view model's simple class name as its tag; its constructor dependencies
        // come from this module and the surrounding container.
        bind<ViewVehicleAuthorizationViewModel>(tag = ViewVehicleAuthorizationViewModel::class.java.simpleName) with provider {
            ViewVehicleAuthorizationViewModel(vehicleId = instance(tag = "vehicleId"),
                source = instance(),
                dateFormatter = instance(),
                cancelAuthorizationUseCase = instance(),
                getAuthorizationUseCase = instance(),
                errorHandler = instance(),
                appPreferences = instance()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener set on the next line is in place before the requested dispatch runs, and it
        // returns insets untouched.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassthroughListener)
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialise()
        itemsRenderer.initialiseViews(view)
        transactionRenderer.initialiseViews(view)

        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Handlers are attached before the LiveData is observed, so any state delivered later
        // finds them ready.
        itemsRenderer.doOnSuccess {

            // Only the CANCEL action shows and wires the cancel button; any other action hides it
            // with GONE so it takes no space. The click listener is set again on every success.
            if (it.action == VehicleAuthorizationAction.CANCEL)
            {
                cancelAuthorizationButton.visibility = View.VISIBLE
                cancelAuthorizationButton.setOnClickListener {
                showCancelDialog()
                }
            }
            else
            {
                cancelAuthorizationButton.visibility = View.GONE
            }
            // A new adapter is built from the items on each successful load.
            recyclerView.adapter = ItemAdapter2(it.items)

        }.doOnError { title, message, icon ->
            setupFullScreenErrorMessage(view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon) {
                // The retry action on the full-screen error loads the authorization again.
                viewModel.getAuthorization()
            }
        }
        viewModel.viewAuthorizationLiveData.observe(viewLifecycleOwner, Observer {
            it.render(itemsRenderer)
        })
        // OTP and SUCCESS directions navigate, carrying the vehicle id from the result. Any other
        // direction does nothing. Errors show a floating message instead of replacing the screen.
        transactionRenderer.doOnSuccess {
            when (it.direction) {
                ViewVehicleAuthorizationViewModel.Direction.OTP ->
                    Navigation.findNavController(view).navigate(ViewVehicleAuthorizationFragmentDirections.otp(
                        vehicleId = it.vehicleId
                    ))
                ViewVehicleAuthorizationViewModel.Direction.SUCCESS ->
                    Navigation.findNavController(view).navigate(ViewVehicleAuthorizationFragmentDirections.success(
                        CancelDriverAuthorizationTransaction(
                            vehicleId = it.vehicleId
                        ))
                    )
                else -> {
                }

            }
        }.doOnError { title, message, icon ->
            activity?.showFloatingError(title.text(requireContext()),
                    message.text(requireContext()),
                    icon)
        }
        // This stream is observed with the view lifecycle, so no navigation is attempted after the
        // view is destroyed.
        viewModel.cancelAuthorizationLiveData.observe(viewLifecycleOwner, Observer {
            it.render(transactionRenderer)
        })
    }

    /**
     * Setting a listener replaces the view's own inset handling. Returning the insets unchanged
     * means the root view applies no padding for them.
     */
    private object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
            return insets
        }
    }

    /**
     * The toolbar is made the support action bar first so supportActionBar is non-null for the
     * title and up settings. The close icon is set last so it is the icon shown.
     */
    fun setupToolbar(){
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.let {
            it.title = getString(R.string.details)
        }
        getNonNullActivity().supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * The layout supplies the toolbar, recyclerView and cancelAuthorizationButton used above
     * through the synthetic view import.
     */
    override fun getLayoutRes() = R.layout.fragment_view_vehicle_authorization_details

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
