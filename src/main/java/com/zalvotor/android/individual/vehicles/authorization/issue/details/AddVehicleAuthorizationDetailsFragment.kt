/*
 * Collects the details for a new vehicle authorization: an authorization type picked from a loaded
 * list, a calendar system, and start and end dates, then moves on to a review step. Dependencies
 * come from the Kodein module built in createModule, and the view model comes from the injected
 * factory. In onViewCreated the renderer is bound to the views and the view model is initialised
 * before any observers are attached. Picker selections go back into the view model, which emits
 * formatted dates, calendar state and validity. The review emission advances the step container
 * and navigates with the injected vehicleInfo, the emitted time and the navigation arguments.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.details

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.VehicleAuthorizationDetails
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences

import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.layout_add_vehicle_authorization.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AddVehicleAuthorizationDetailsFragment : BackDropFragment() {

    /**
     * Lazy, so the factory is first resolved when the view model is first used, which is
     * viewModel.initialise() in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(AddVehicleAuthorizationDetailsViewModel::class.java)
    }

    private val currentStepContainer by instance<CurrentStepContainer>()
    val appPreferences by instance<AppPreferences>()
    private val vehicleInfo by instance<VehicleInfo>()
    val renderer by instance<StateRenderer<List<Item2>>>()
    private val args by navArgs<AddVehicleAuthorizationDetailsFragmentArgs>()
    /**
     * Set in onCreate; the date-picker observers that read it are only attached later, in
     * onViewCreated.
     */
    private lateinit var locale: Locale

    override fun createModule(): Kodein.Module {
        return Kodein.Module("AddVehicleAuthorisationDetails") {
            // Bound with a provider, so each lookup builds a new container that is handed this
            // fragment as its second argument.
            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(
                    instance(),
                    this@AddVehicleAuthorizationDetailsFragment
                )
            }

            // Tagged with the class's simple name; its four constructor arguments are resolved
            // from the same container.
            bind<AddVehicleAuthorizationDetailsViewModel>(AddVehicleAuthorizationDetailsViewModel::class.java.simpleName) with provider {
                AddVehicleAuthorizationDetailsViewModel(instance(), instance(), instance(), instance())
            }

            bind<StateRenderer<List<Item2>>>() with provider {
                // Built with the host activity and one injected dependency, and pointed at the
                // full-screen loading view and its animation.
                StateRenderer<List<Item2>>(
                    this@AddVehicleAuthorizationDetailsFragment.getNonNullActivity(),
                    instance(),
                    1,
                    loadingViewId = R.id.fullLoadingView,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }
    }

    private fun showAuthTypes(items: List<Item2>) {
        // Every new list replaces the adapter, and a tapped item goes straight to setAuthType.
        authTypesRecyclerView.adapter = ItemAdapter2(items) {
            viewModel.setAuthType(it)
        }
    }

    private fun observeReviewDetails() {
        // The button stays enabled only while the view model reports the entered details as valid.
        viewModel.validationLiveData.observe(viewLifecycleOwner, Observer { validated ->
            reviewDetailsButton.isEnabled = validated
        })

        reviewDetailsButton.setOnClickListener {
            viewModel.reviewDetails()
        }

        // The emitted authorization time is combined with the injected vehicle and the person
        // passed in the navigation arguments. The step indicator advances before navigation, so
        // the step and the screen stay in sync.
        viewModel.reviewDetailsLiveData.observe(viewLifecycleOwner, Observer { time ->
            currentStepContainer.showNext()
            Navigation.findNavController(requireView()).navigate(
                AddVehicleAuthorizationDetailsFragmentDirections.nextReview(
                    VehicleAuthorizationDetails(
                        vehicleInfo = vehicleInfo,
                        vehicleAuthorizationTime = time,
                        authorizedPersonViewObject = args.authorizedPersonDetails
                    )
                )
            )
        })
    }

    private fun observeCalendars() {
        viewModel.startCalendarLiveData.observe(viewLifecycleOwner, Observer {
            // The calendar label is refreshed on every emission, whether the start or the end
            // picker is being prepared.
            calendarTypeEditText.setText(it.calendarType)
            if (it.isGregorian) {
                // Passing Date() as the minimum keeps the start date from being earlier than the
                // moment the picker is set up. A Gregorian pick goes to setStartDate.
                startDateEditText.showGregorianDatePickerFor(
                    view = view,
                    fragmentManager = fragmentManager,
                    time = it.time,
                    locale = locale,
                    minDate = Date()
                ) { year, month, dayOfMonth ->
                    viewModel.setStartDate(year, month, dayOfMonth)
                }
            } else {
                // A Hijri pick goes to setHijriStartDate.
                startDateEditText.showHijriDatePicker(
                    fragmentManager = fragmentManager,
                    time = it.time,
                    locale = locale,
                    minDate = Date()
                ) { year, month, dayOfMonth ->
                    viewModel.setHijriStartDate(year, month, dayOfMonth)
                }
            }

        })

        viewModel.endCalendarLiveData.observe(viewLifecycleOwner, Observer {
            calendarTypeEditText.setText(it.calendarType)
            if (it.isGregorian) {
                // The end picker takes its minimum date from the emitted state rather than from
                // the current time. A Gregorian pick goes to setEndDate.
                endDateEditText.showGregorianDatePickerFor(
                    view = view,
                    fragmentManager = fragmentManager,
                    time = it.time,
                    locale = locale,
                    minDate = it.minDate
                ) { year, month, dayOfMonth ->
                    viewModel.setEndDate(year, month, dayOfMonth)
                }
            } else {
                // A Hijri pick goes to setHijriEndDate.
                endDateEditText.showHijriDatePicker(
                    fragmentManager = fragmentManager,
                    time = it.time,
                    locale = locale,
                    minDate = it.minDate
                ) { year, month, dayOfMonth ->
                    viewModel.setHijriEndDate(year, month, dayOfMonth)
                }
            }
        })

        viewModel.startDateLiveData.observe(viewLifecycleOwner, Observer {
            startDateEditText.setText(it)
        })

        viewModel.endDateLiveData.observe(viewLifecycleOwner, Observer {
            endDateEditText.setText(it)
            // When the end date is cleared, the input layout is reset through
            // toggleErrorOrHelperText with null and an empty string.
            if (it.isBlank()) {
                endDateTextInputLayout.toggleErrorOrHelperText(null, "")
            }
        })

        // The field acts as a button: it opens the calendar picker instead of taking input
        calendarTypeEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.showCalendarPicker()
            }

            // Returning true consumes every touch, so the field never takes focus or shows a
            // keyboard. Acting only on ACTION_UP opens the picker once per tap instead of once on
            // down and again on up.
            true
        }

        viewModel.calendarsLiveData.observe(viewLifecycleOwner, Observer {
            // The fragment's root view is cast to a ViewGroup so it can act as the inflation
            // parent for the sheet.
            showCalendarTypePicker(view as ViewGroup, it)
        })
    }

    private fun showCalendarTypePicker(parent: ViewGroup, calendars: List<Int>) {
        val dialog = BottomSheetDialog(getNonNullActivity())
        val view =
            getNonNullActivity().layoutInflater.inflate(R.layout.bottom_sheet_simple_list, parent, false)
        val title = view.findViewById<TextView>(R.id.titleTextView)
        title.text = getString(R.string.calendar)
        val listView = view.findViewById<RecyclerView>(R.id.contentView)
        listView.layoutManager = LinearLayoutManager(context)
        // The items are string resource IDs, turned into labels with getString. Picking one sends
        // the same ID to changeCalendarType and closes the sheet.
        val adapter = ItemPickerAdapter(items = calendars,
            onItemClickListener = { item ->
                viewModel.changeCalendarType(item)
                dialog.dismiss()
            },
            toContent = {
                getString(it)
            })
        listView.adapter = adapter
        dialog.setContentView(view)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is read only once per fragment instance, so a preference change takes effect
        // only when the fragment is recreated.
        locale = appPreferences.getLocale()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests an insets dispatch so the listener installed next receives the current insets.
        view.requestApplyInsets()
        // Keeps the content above the keyboard / navigation bar and consumes the bottom inset
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Scrolls to the bottom so the lower fields stay in view when the keyboard takes
            // space.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            // Returns the insets with the bottom set to zero, so views below do not pad for the
            // same space a second time.
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        // The renderer needs its views before any state reaches it.
        renderer.initialiseViews(view)

        viewModel.initialise()
        authTypesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        observeCalendars()
        observeReviewDetails()

        // The success and error handlers are registered before authTypesLiveData is observed, so
        // even the first emission is handled.
        renderer.doOnSuccess {
            showAuthTypes(it)
        }.doOnError { title, message, code ->
            handleError()
            requireView().setupFullScreenErrorMessage(
                title = title.text(requireContext()),
                message = if (code == 404) getString(R.string.http_404_message) else message.text(requireContext()),
                code = code
            ) {
                viewModel.loadAuthTypes()
            }
        }

        viewModel.authTypesLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
    }

    /**
     * Called with the step title by the current-step container. The close icon is set after
     * home-as-up is enabled, so it replaces the default up arrow.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Supplies the layout that holds the synthetic views used throughout this fragment.
     */
    override fun getContentLayout() = R.layout.layout_add_vehicle_authorization

}
