/*
 * Shows a list of vehicles with pull-to-refresh and navigates when one is selected. The view model
 * owns the data: onStart asks it to load, and its state stream is drawn through the injected
 * StateRenderer. The renderer's success, empty and error callbacks fill the RecyclerView, show the
 * empty screen, or show a full-screen error with a retry action. A second stream of navigation
 * objects is turned into navigation calls by VehicleNavigationObserver.
 */
package com.zalvotor.android.individual.vehicles.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createMyVehiclesModule
import com.zalvotor.android.individual.vehicles.MyVehiclesAndViolationsFragmentDirections
import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel.Direction
import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel.VehiclesNavigationViewObject
import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel.VehiclesObject
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MyVehiclesFragment : BaseFragment() {

    var offset = 0

    /**
     * Created on first access through the ViewModelProvider.Factory taken from Kodein, and scoped
     * to this fragment.
     */
    val viewModel: MyVehiclesViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MyVehiclesViewModel::class.java)
    }

    /**
     * Injected from Kodein; the callbacks registered on it in onViewCreated decide what the screen
     * shows for each state.
     */
    val renderer: StateRenderer<VehiclesObject> by instance()

    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    fun applyBottomMargin(view: View) {
        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.bottomMargin = offset
    }

    override fun createModule(): Kodein.Module {
        return createMyVehiclesModule()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_vehicles
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the no-op listener replaces the root view's default inset handling, so it
        // applies no inset padding of its own while the insets pass through unchanged.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)
        super.onViewCreated(view, savedInstanceState)

        applyBottomMargin(requireView().findViewById(R.id.loadingView))
        applyBottomMargin(requireView().findViewById(R.id.noContentView))
        applyBottomMargin(requireView().findViewById(R.id.errorView))

        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(this@MyVehiclesFragment.context)
            // Decorations are added here, once per created view, because adding them again on the
            // same RecyclerView would draw them twice.
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(DividerItemDecoration(context, listOf(0)))
        }

        renderer.initialiseViews(view)
        renderer
            .doOnSuccess {
                // Stops the spinner and turns pull-to-refresh back on, since the error branch may
                // have turned it off.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .apply { setRefreshing(false); setEnabled(true) }

                // Builds a new adapter for each successful state. Taps go back to the view model,
                // which answers through watchNextAction.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(it.vehicles) { vehicleObject ->
                        viewModel.onVehicleSelected(vehicleObject)
                    }
            }
            .doOnEmpty {
                // Resets the spinner the same way as on success, then fills the shared no-content
                // view with vehicle-specific art and text.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .apply { setRefreshing(false); setEnabled(true) }

                showEmptyState()
            }
            .doOnError { title, message, icon ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .setRefreshing(false)

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .setEnabled(false)

                view.setupFullScreenErrorMessage(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon
                ) {
                    viewModel.load(true)
                }
            }

        viewModel.initialize()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on. Each state renders itself into the renderer, which picks the
        // callback.
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        // The observer keeps the root view so it can find the NavController when an event arrives.
        viewModel.watchNextAction().observe(viewLifecycleOwner, VehicleNavigationObserver(view))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.primary),
                ContextCompat.getColor(requireContext(), R.color.secondary)
            )
            setOnRefreshListener { viewModel.load(true) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.watch().removeObservers(this)
        viewModel.watchNextAction().removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        // Each start triggers a load with false, while refresh and retry pass true.
        viewModel.load(false)
    }

    /**
     * Looks up the image and both texts inside noContentView; the ?. calls skip any child that
     * isn't found.
     */
    fun showEmptyState() {
        requireView().findViewById<View>(R.id.noContentView).findViewById<ImageView>(R.id.noContentImageView)
            ?.setImageResource(R.drawable.ic_empty_my_vehicles)

        requireView().findViewById<View>(R.id.noContentView).findViewById<TextView>(R.id.noContentTitleTextView)
            ?.setText(R.string.vehicles_empty_state_title)

        requireView().findViewById<View>(R.id.noContentView).findViewById<TextView>(R.id.noContentMessageTextView)
            ?.setText(R.string.vehicles_empty_state_subtitle)
    }

    // Leaves the insets untouched.
    private object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets) = windowInsets
    }

    /**
     * Turns each navigation object into a navigate call, choosing the generated action from its
     * direction.
     */
    private class VehicleNavigationObserver(private val view: View) :
        Observer<VehiclesNavigationViewObject> {

        override fun onChanged(viewObject: VehiclesNavigationViewObject) {
            when (viewObject.direction) {
                Direction.VEHICLE_DETAILS -> Navigation.findNavController(view).navigate(
                    MyVehiclesAndViolationsFragmentDirections.nextVehicleDetails(viewObject.id)
                )
                Direction.CO_OWNER_AUTHORIZATION -> Navigation.findNavController(view).navigate(
                    MyVehiclesAndViolationsFragmentDirections.nextVehicleCoOwnerAuthorization(viewObject.id)
                )
                // Here viewObject.id is passed as ownerId rather than vehicleId, together with the
                // authorization id and the action NONE.
                Direction.VEHICLE_AUTHORIZATIONS -> Navigation.findNavController(view).navigate(
                    MyVehiclesAndViolationsFragmentDirections.nextViewVehicleAuthorization(
                        vehicleAuthorizationId = viewObject.authorizationId,
                        vehicleId = "",
                        ownerId = viewObject.id,
                        vehicleAuthorizationAction = VehicleAuthorizationAction.NONE
                    )
                )
            }
        }
    }
}
