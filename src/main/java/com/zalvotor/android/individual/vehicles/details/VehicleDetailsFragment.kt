/*
 * Shows one vehicle's details: its logo, model name, plate number, a list of detail items and a
 * list of services. The view model comes from a Kodein-provided factory. Its watched state is
 * observed for the lifetime of the view and rendered through an injected StateRenderer, whose
 * success, empty and error callbacks fill the views. Loading starts in onStart, so coming back to
 * the screen reloads it. The full-screen error retry and a tap on the error view's message both
 * call load again.
 */
package com.zalvotor.android.individual.vehicles.details

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.MyServicesViewModel
import com.zalvotor.android.individual.my_services.ProfileAdapter
import com.zalvotor.android.individual.my_services.createVehicleDetailsModule
import com.zalvotor.android.individual.my_services.decoration.ProfileSectionItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.image_loader.GlideApp
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_vehicle_details.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VehicleDetailsFragment : BaseFragment() {

  /**
   * Scoped to this fragment by ViewModelProviders.of(this, ...), so the same instance is returned
   * across configuration changes while the fragment lives.
   */
  private val viewModel: VehicleDetailsViewModel by lazy {
    ViewModelProviders.of(this, direct.dkodein.instance<ViewModelProvider.Factory>())
      .get(VehicleDetailsViewModel::class.java)
  }

  private val renderer: StateRenderer<VehicleDetailsViewModel.VehicleObject> by instance()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Asks the system to send window insets again; the listener below returns them unchanged.
    view.requestApplyInsets()
    view.onWindowInsets { insets -> insets }
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()

    vehicleInformationRecyclerView.layoutManager = LinearLayoutManager(context)
    vehicleInformationRecyclerView.addItemDecoration(
      SectionItemDecoration(context = requireContext())
    )

    // The renderer is given the view before its callbacks are set and before the observer below
    // pushes any state.
    renderer.initialiseViews(view)

    renderer.doOnSuccess {
      // The image arrives as a Base64 string and is decoded to bytes. A null image gives Glide a
      // null model, so the placeholder drawable, set for both placeholder and error, is shown.
      GlideApp.with(this)
        .load(it.image?.let { Base64.decode(it, Base64.DEFAULT) })
        .placeholder(R.drawable.ic_vehicle_list_placeholder)
        .error(R.drawable.ic_vehicle_list_placeholder)
        .into(vehicleLogoImageView)
      vehicleModelNameTextView.text = it.modelName
      plateNumberTextView.text = it.plateNumber.text(requireContext())
      vehicleInformationRecyclerView.adapter = ItemAdapter2(it.details)
      showServices(it.services)
    }.doOnEmpty {
      noContentView.findViewById<TextView>(R.id.noContentTitleTextView)
        .setText(R.string.vehicle_details_empty_state_title)
      noContentView.findViewById<TextView>(R.id.noContentMessageTextView)
        .setText(R.string.vehicle_details_empty_state_subtitle)
    }.doOnError { title, message, image ->
      view.setupFullScreenErrorMessageWithRetry(
        title.text(requireContext()),
        message.text(requireContext()),
        image
      ) { viewModel.load() }
    }

    // Observing with viewLifecycleOwner ties the observer to the view, not to the whole fragment.
    viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })

    // Tapping the message in the error view retries the load.
    errorView.findViewById<View>(R.id.errorMessageTextView).setOnClickListener { viewModel.load() }
  }

  fun setupToolbar() {
    getNonNullActivity().setSupportActionBar(toolbar)
    getNonNullActivity().supportActionBar?.title = getString(R.string.vehicle_details)
    getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun createModule() = createVehicleDetailsModule(this)

  override fun getLayoutRes() = R.layout.fragment_vehicle_details

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.watch().removeObservers(this)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the data is fetched again each time the fragment becomes visible.
    viewModel.load()
  }


  /**
   * Builds the services list with a new adapter. The view's NavController is needed for the
   * adapter, so when the fragment has no view, no adapter is set.
   */
  fun showServices(listOfServices: List<MyServicesViewModel.MyProfileItem>) {

    vehicleServicesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    vehicleServicesRecyclerView.addItemDecoration(
      ProfileSectionItemDecoration(
        context = requireContext(),
        dividerPadding = resources.getDimensionPixelSize(R.dimen.margin_16)
      )
    )

    view?.let {
      vehicleServicesRecyclerView.adapter =
        ProfileAdapter(listOfServices.toMutableList(), navController = it.findNavController())
    }
  }

}
