/*
 * Shows the details of one vehicle co-owner authorization as a sectioned list. The fragment's
 * Kodein module binds a state renderer, a use case that fetches the authorization, and a view
 * model built with the authorization id from the navigation arguments. When the view is created,
 * the renderer is wired up: success puts the items into an adapter, and an error shows a
 * full-screen message whose button calls load again. Every view state emitted by the view model's
 * live data renders itself through that renderer.
 */
package com.zalvotor.android.individual.vehicles.co_owner_authorization

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.vehicles.co_owner_authorization.usecase.GetVehicleCoOwnerAuthorization
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_vehicle_co_owner_authorization.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class VehicleCoOwnerAuthorizationFragment: BaseFragment() {
    /**
     * Resolved lazily from the fragment's arguments, so it is read only when the view model
     * provider below runs.
     */
    private val args by navArgs<VehicleCoOwnerAuthorizationFragmentArgs>()

    /**
     * The factory lookup happens on first access rather than at construction; ViewModelProviders
     * keeps the same instance for this fragment across configuration changes.
     */
    private val viewModel: VehicleCoOwnerViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(VehicleCoOwnerViewModel::class.java)
    }

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun createModule(): Kodein.Module {
        // With allowSilentOverride false, binding the same type twice raises an error instead of
        // replacing the earlier binding.
        return Kodein.Module(name = "VehicleCoOwnerAuthorizationModules", allowSilentOverride = false) {
            bind<StateRenderer<List<Item2>>>() with provider {
                StateRenderer<List<Item2>>(getNonNullActivity(), instance(), 1, loadingAnimation = R.drawable.individual_anim_loading_primary)
            }
            // The use case is wrapped so that an expired token is refreshed before the call
            bind<AsyncUseCase<String, VehicleCoOwnerAuthorization>>() with provider {
                RefreshTokenUseCase(
                    GetVehicleCoOwnerAuthorization(instance()),
                    instance(),
                    instance(),
                    instance()
                )
            }
            // Tagged with the class's simple name, "VehicleCoOwnerViewModel", so a lookup must use
            // that exact tag.
            bind<VehicleCoOwnerViewModel>(tag = VehicleCoOwnerViewModel::class.java.simpleName) with provider {
                VehicleCoOwnerViewModel(instance(), instance(), args.coOwnerAuthorizationId, instance(), instance())
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Returning the insets unchanged replaces the view's own inset handling.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        contentView.layoutManager = LinearLayoutManager(context)
        contentView.addItemDecoration(
            SectionItemDecoration(
                requireContext(),
                1
            )
        )
        // The success and error callbacks are registered before observing, so the first state
        // delivered already has handlers.
        renderer.initialiseViews(view)
        renderer.doOnSuccess {
            contentView.adapter = ItemAdapter2(it)
        }.doOnError { title, message, buttonTextId ->
            setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), buttonTextId) {
                viewModel.load()
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never updates views that no longer exist.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { viewState -> viewState.render(renderer) })
    }


    /**
     * Makes the layout's toolbar the activity's action bar, with the details title and an up
     * button.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(R.string.details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_vehicle_co_owner_authorization

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
