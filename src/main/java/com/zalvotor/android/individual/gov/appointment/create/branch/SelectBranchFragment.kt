/*
 * Runs the branch step of the appointment flow, where three read-only fields for region, city and
 * branch each open a location picker screen and a button moves on to the date-and-time step. A
 * Kodein module built per fragment supplies a view model chosen by sector, the use cases for
 * adding the region and loading cities and branches (each wrapped in a RefreshTokenUseCase), and a
 * state renderer. The view model drives the screen through four LiveData: the title, the field
 * values with their enabled flags, whether the button is enabled, and the states of adding the
 * region, which the renderer turns into floating alerts. The observers are tied to the fragment's
 * lifecycle, so they are removed when the view is destroyed.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.AppointmentLocationPicker
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.AppointmentLocationPickerFragmentArgs
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.GetBranches
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.GetCities
import com.zalvotor.android.individual.gov.appointment.create.branch.shaheed_on_duty.SODBranchViewModel
import com.zalvotor.android.individual.gov.appointment.create.branch.usecase.AddAppointmentRegion
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.setupToolbar
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Distinct values so the tags can be told apart.
 */
const val TAG_GET_CITIES = "TAG_GET_CITIES"
const val TAG_GET_BRANCHES = "TAG_GET_BRANCHES"
const val TAG_ADD_REGION = "TAG_ADD_REGION"

class SelectBranchFragment : BackDropFragment() {
  private val currentStepContainer: CurrentStepContainer by instance()
  /**
   * Resolved from the module below on first use, in onViewCreated. The binding is a provider, but
   * this property keeps one instance, so the views set by initialiseViews and the doOnEmpty and
   * doOnError handlers belong to the same renderer that addRegionLiveData states are rendered
   * into.
   */
  val renderer: StateRenderer<Unit> by instance()

  /**
   * Created on first access and kept by this fragment's ViewModelProvider, so a view recreated
   * after onDestroyView gets the same view model. This module binds no factory, so the factory
   * comes from the wider DI graph.
   */
  private val branchViewModel by lazy {
    ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
        .get(BranchViewModel::class.java)
  }

  override fun createModule() = Kodein.Module(name = "SelectBranchModule") {
    bind<CurrentStepContainer>() with provider {
      CurrentStepContainer(
          currentStepViewModel = instance(),
          fragment = this@SelectBranchFragment
      )
    }

    // Tagged, as the application binds the untagged AsyncUseCase<Unit, Unit> (logout); the view
    // model's addRegion use case resolves to this by its tag.
    bind<AsyncUseCase<Unit, Unit>>(tag = TAG_ADD_REGION) with provider {
      RefreshTokenUseCase(
          useCase = AddAppointmentRegion(
              appointmentsRepository = instance()
          ),
          accountRemote = instance<AccountRemote>(),
          tokenExpiryTimer = instance(),
          tokenStore = instance()
      )
    }

    // Bound under the simple class name of BranchViewModel. The sector comes from the activity's
    // arguments: SHAHEED_ON_DUTY gets SODBranchViewModel and every other sector gets
    // SelectBranchViewModel, and both receive the same six dependencies.
    bind<BranchViewModel>(BranchViewModel::class.java.simpleName) with provider {
      val sector = instance<Sector>()
      val asyncUseCase: AsyncUseCase<Unit, Unit> = instance(tag = TAG_ADD_REGION)
      // These string literals equal the values of TAG_GET_CITIES and TAG_GET_BRANCHES, so they
      // match the bindings further down. If a constant's value changes, the literals here and in
      // those bindings must change with it.
      val getCitiesUseCase: AsyncUseCase<Unit, List<AppointmentLocation>> = instance(tag = "TAG_GET_CITIES")
      val getBranchesUseCase: AsyncUseCase<Unit, List<AppointmentLocation>> = instance(tag = "TAG_GET_BRANCHES")
      val appointmentsRepository: AppointmentsRepository = instance()
      val errorHandler: ErrorHandler = instance()
      val appSettings: AppPreferences = instance()

      if (sector == Sector.SHAHEED_ON_DUTY) {
        SODBranchViewModel(
            addRegion = asyncUseCase,
            getCities = getCitiesUseCase,
            getBranches = getBranchesUseCase,
            appointmentsRepository = appointmentsRepository,
            errorHandler = errorHandler,
            appPreferences = appSettings
        )
      } else {
        SelectBranchViewModel(
            addRegion = asyncUseCase,
            getCities = getCitiesUseCase,
            getBranches = getBranchesUseCase,
            appointmentsRepository = appointmentsRepository,
            errorHandler = errorHandler,
            appPreferences = appSettings
        )
      }
    }

    bind<AsyncUseCase<Unit, List<AppointmentLocation>>>(tag = "TAG_GET_CITIES") with provider {
      RefreshTokenUseCase(
          useCase = GetCities(
              repository = instance()
          ),
          accountRemote = instance(),
          tokenExpiryTimer = instance(),
          tokenStore = instance()
      )
    }

    bind<AsyncUseCase<Unit, List<AppointmentLocation>>>(tag = "TAG_GET_BRANCHES") with provider {
      RefreshTokenUseCase(
          useCase = GetBranches(repository = instance()),
          accountRemote = instance(),
          tokenExpiryTimer = instance(),
          tokenStore = instance()
      )
    }

    bind<StateRenderer<Unit>>() with provider {
      StateRenderer(
          getNonNullActivity(this@SelectBranchFragment),
          instance<LogoutManager>(),
          1,
          false,
          2131297023,
          loadingAnimation = R.drawable.individual_anim_loading_primary
      )
    }
  }

  /**
   * Does nothing once the view is gone, as after onDestroyView. Otherwise the picker destination
   * receives which of the three fields it should fill.
   */
  private fun openLocationPicker(locationPicker: AppointmentLocationPicker) {
    view?.let {
      Navigation
          .findNavController(it)
          .navigate(
              R.id.next_appointment_picker,
              AppointmentLocationPickerFragmentArgs(locationPicker).toBundle()
          )
    }
  }

  /**
   * Each listener returns true, so it consumes every touch and the field's own touch handling
   * never runs. It opens the picker only on ACTION_UP, so one tap navigates once rather than on
   * every down or move event.
   */
  private fun setupEditTextListeners() {
    requireView().findViewById<TextInputEditText>(R.id.regionEditText).setOnTouchListener { _,
                                                                                            event ->
      if (event.action == MotionEvent.ACTION_UP) {
        openLocationPicker(AppointmentLocationPicker.REGION)
      }
      true
    }
    requireView().findViewById<TextInputEditText>(R.id.cityEditText).setOnTouchListener { _,
                                                                                          event ->
      if (event.action == MotionEvent.ACTION_UP) {
        openLocationPicker(AppointmentLocationPicker.CITY)
      }
      true
    }
    requireView().findViewById<TextInputEditText>(R.id.branchEditText).setOnTouchListener { _,
                                                                                             event ->
      if (event.action == MotionEvent.ACTION_UP) {
        openLocationPicker(AppointmentLocationPicker.BRANCH)
      }
      true
    }
  }

  /**
   * The observers were registered with the fragment as owner, and that lifecycle outlives the
   * view. Removing them here stops them from calling requireView when there is no view, and stops
   * a recreated view from adding a second observer to each LiveData.
   */
  override fun onDestroyView() {
    branchViewModel.addRegionLiveData.removeObservers(this)
    branchViewModel.titleLiveData.removeObservers(this)
    branchViewModel.fieldLiveData.removeObservers(this)
    branchViewModel.canGoNextLiveData.removeObservers(this)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    applyInsets(contentView)
    super.onViewCreated(view, savedInstanceState)

    currentStepContainer.initialize(view) {
      setupToolbar(it, toolbar)
    }

    setupEditTextListeners()

    fun setupObservers() {
      // initialize runs on every view creation, before any observer is attached. LiveData hands
      // its latest value to a new observer, so values posted during initialize still reach the
      // views below.
      branchViewModel.initialize()
      branchViewModel.titleLiveData.observe(
          this,
          Observer {
            // The title LiveData carries a string resource id, not text.
            requireView().findViewById<TextView>(R.id.titleTextView).text = getString(it)
          }
      )
      branchViewModel.fieldLiveData.observe(
          this,
          Observer {
            requireView().findViewById<TextInputEditText>(R.id.regionEditText).setText(it.region)

            // Text is set whether or not the layout is enabled, so a disabled city or branch field
            // can still show a value.
            requireView().findViewById<CustomTextInputLayout>(R.id.cityTextInputLayout).isEnabled = it.isCityEnabled
            requireView().findViewById<TextInputEditText>(R.id.cityEditText).setText(it.city)

            requireView().findViewById<CustomTextInputLayout>(R.id.branchTextInputLayout).isEnabled = it.isBranchEnabled
            requireView().findViewById<TextInputEditText>(R.id.branchEditText).setText(it.branch)
          }
      )
      branchViewModel.canGoNextLiveData.observe(
          this,
          Observer {
            requireView().findViewById<Button>(R.id.selectBranchButton).isEnabled = it
          }
      )

      // The renderer has to be bound to this view before its handlers are set and before
      // addRegionLiveData starts rendering into it.
      renderer.initialiseViews(view)
      // An empty result shows the no-branches alert with code 404, the same code that doOnError
      // maps to those texts, and it also hides the city group.
      renderer.doOnEmpty {
        activity?.let {
          it.showFloatingError(
              getString(R.string.no_branches_alert_title),
              getString(R.string.no_branches_alert_message),
              404
          )
        }
        view.findViewById<View>(R.id.cityGroup).visibility = View.GONE
      }.doOnError { title, message, code ->
        errorView.visibility = View.GONE
        // For code 404 the error's own title and message are replaced by the no-branches texts.
        // Any other code shows the error's texts as given.
        val titleString =
            if (code == 404) getString(R.string.no_branches_alert_title)
            else title.text(requireContext())
        val messageString =
            if (code == 404) getString(R.string.no_branches_alert_message)
            else message.text(requireContext())

        activity?.let { it.showFloatingError(titleString, messageString, code) }
      }
      branchViewModel.addRegionLiveData.observe(this, Observer { it.render(renderer) })

      // The step indicator advances before navigation to the date-and-time step. The button's
      // enabled state follows canGoNextLiveData.
      requireView().findViewById<Button>(R.id.selectBranchButton).setOnClickListener {
        currentStepContainer.showNext()
        Navigation.findNavController(it).navigate(R.id.next_select_time)
      }
    }

    setupObservers()
  }

  override fun getContentLayout(): Int =
    R.layout.layout_appointment_select_branch
}
