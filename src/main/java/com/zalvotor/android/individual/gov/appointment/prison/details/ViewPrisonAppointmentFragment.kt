/*
 * The view model drives the screen through six LiveData streams. The main bucket, the PDF intent
 * and the cancel transaction each go to their own StateRenderer, manage and more events open a
 * bottom sheet of commands, and calendar events open a result dialog. createModule supplies the
 * use cases, calendar helpers, geocoder, view model and the three renderers. As
 * CalendarGatekeeper, the fragment requests calendar permissions for AddCalendarEvent, and a grant
 * re-runs pendingCalendarAction. Renderers are initialised before any observer is attached, so
 * every delivered state finds its views ready.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ServiceAdapter
import com.zalvotor.android.individual.common.ViewOnMap
import com.zalvotor.android.individual.gov.appointment.calendar.AddCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarGatekeeper
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.appointment.prison.usecase.CancelPrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointment
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.gov.appointment.view.CancelAppointmentCommand
import com.zenrenex.common.Command
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.decoration.FirstItemDividerDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showDialogView
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.geocoder.EvdaraGeocoder
import kotlinx.android.synthetic.main.fragment_view_appointment.*
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Shows one prison visit: its date, place and prisoner, the ticket PDF, the calendar entry and the
 * map, and lets the visitor cancel it. A cancelled visit opens the prison success screen in its
 * cancelled form.
 */
class ViewPrisonAppointmentFragment : BaseFragment(), CalendarGatekeeper {

    /**
     * Created on first access; the cast throws ClassCastException if the provider returns another
     * type.
     */
    private val viewModel: ViewPrisonAppointmentViewModel by lazy {
        FragmentViewModelProvider(this).invoke() as ViewPrisonAppointmentViewModel
    }
    /**
     * The three renderers are bound in createModule, one per payload type, and Kodein tells them
     * apart by their generic type.
     */
    private val renderer by instance<StateRenderer<ViewAppointmentBucket>>()
    private val viewPdfRenderer by instance<StateRenderer<Intent?>>()
    private val cancelRenderer by instance<StateRenderer<PrisonAppointmentTransaction>>()
    /**
     * prisonerId and appointmentId from these args are passed to the view model in createModule.
     */
    private val args by navArgs<ViewPrisonAppointmentFragmentArgs>()
    private val appLifecycleObserver by instance<AppLifecycleObserver>()

    /**
     * Set each time the "more" sheet is built, so a grant of the calendar permission retries the
     * latest sheet's calendar action.
     */
    private var pendingCalendarAction: (() -> Unit)? = null

    /**
     * Kept so onDestroyView can dismiss a sheet that is still open; only the latest sheet is
     * tracked.
     */
    private var servicesDialog: BottomSheetDialog? = null

    override fun getLayoutRes(): Int = R.layout.fragment_view_appointment

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the calendar request code is handled here; any other code goes to super alone.
        if (requestCode == AddCalendarEvent.PERMISSION_CALENDAR_REQUEST) {
            // An empty grantResults, as for an interrupted request, counts as a denial, and both
            // calendar permissions must be granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Does nothing if no "more" sheet has been built yet.
                pendingCalendarAction?.invoke()
            } else {
                // A denial shows a dialog instead of retrying the action.
                showDialogView(
                    TextId(R.string.enable_calendar_title),
                    TextId(R.string.enable_calendar)
                )
            }
        }
    }

    override fun requestCalendarPermission() {
        // Read and write are requested together, under the code that onRequestPermissionsResult
        // checks.
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
            AddCalendarEvent.PERMISSION_CALENDAR_REQUEST
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The base margin is read once, before the listener, so each insets pass adds to the base
        // instead of stacking: a 16px base with a 24px inset gives 40px on every pass, never 64 on
        // the second.
        val loadingTopMargin = (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        view.onWindowInsets { insets ->
            (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = loadingTopMargin + insets.systemWindowInsetTop
            insets
        }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        viewModel.initialize()

        appBarLayout.addOnOffsetChangedListener(ContentAlphaOffsetListener(appBarLayout, this))
        contentView.layoutManager = LinearLayoutManager(requireContext())
        contentView.addItemDecoration(SectionItemDecoration(requireContext()))
        contentView.addItemDecoration(TransactionItemDecoration(requireContext()))
        contentView.addItemDecoration(
            FirstItemDividerDecoration(
                requireContext(),
                resources.getDimensionPixelSize(R.dimen.margin_16),
                setOf(Item2.Type.ACTION_PRIMARY.ordinal)
            )
        )

        renderer.initialiseViews(view)
        // Loading hides the summary and collapses the app bar without animation.
        renderer.doOnLoading {
            infoContainer.visibility = View.GONE
            appBarLayout.setExpanded(false, false)
        }.doOnSuccess {
            infoContainer.visibility = View.VISIBLE
            appBarLayout.setExpanded(true, false)
            appointmentTypeTextView.text = getString(
                R.string.sector_appointment,
                getString(R.string.prison_visit)
            )
            appointmentAddressTextView.text = it.appointmentAddress
            appointmentDateTextView.text = it.appointmentDate
            contentView.adapter = ItemAdapter2(it.items)
        }.doOnError { title, message, code ->
            infoContainer.visibility = View.GONE
            // This single-argument call animates the collapse, unlike the loading and success
            // paths.
            appBarLayout.setExpanded(false)
            view.setupFullScreenErrorMessageWithRetry(
                title.text(requireContext()),
                message.text(requireContext()),
                code
            ) {
                // Retry asks the view model to load again.
                viewModel.load()
            }
        }

        viewPdfRenderer.initialiseViews(view)
        viewPdfRenderer.doOnSuccess { intent ->
            if (intent != null) {
                // A non-null intent is started from the fragment's context and is skipped if the
                // fragment is detached.
                context?.startActivity(intent)
            } else {
                // No app can open the PDF, so a store search for a reader is offered.
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_get_pdf) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf reader")))
                    }
                    .show()
            }
        }.doOnError { title, message, code ->
            activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), code)
        }

        cancelRenderer.initialiseViews(view)
        // A successful cancel hands the transaction to SuccessNavigation, built with this view.
        cancelRenderer.doOnSuccess(SuccessNavigation(view))
            .doOnError { title, message, code ->
                activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), code)
            }

        // The observers are bound to viewLifecycleOwner, so they are removed along with the view.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.pdfLiveData.observe(viewLifecycleOwner, Observer { it.render(viewPdfRenderer) })
        viewModel.cancelAppointmentLiveData.observe(viewLifecycleOwner, Observer { it.render(cancelRenderer) })
        // Manage and more events each build a fresh sheet from the appointment they deliver.
        viewModel.manageAppointmentLiveData.observe(viewLifecycleOwner, Observer {
            showServicesSheet(view, buildManageCommands(it))
        })
        viewModel.moreLiveData.observe(viewLifecycleOwner, Observer {
            showServicesSheet(view, buildMoreCommands(it))
        })
        // Any other CalendarActionEvent value shows nothing.
        viewModel.calendarAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                CalendarActionEvent.UNKNOWN -> showDialogView(
                    TextId(R.string.appointment_not_added_to_calendar),
                    TextId(R.string.appointment_not_added_to_calendar_message)
                )
                CalendarActionEvent.ADDED -> showDialogView(
                    TextId(R.string.appointment_added_to_calendar),
                    TextId(R.string.appointment_added_to_calendar_message)
                )
                CalendarActionEvent.ALREADY_ADDED -> showDialogView(
                    TextId(R.string.appointment_already_added_to_calendar),
                    TextId(R.string.appointment_already_added_to_calendar_message)
                )
                else -> Unit
            }
        })
    }

    /**
     * Holds one command; its isEnabled is true only when the summary exists and canCancel()
     * returns true, so a null summary disables cancelling.
     */
    private fun buildManageCommands(appointment: PrisonAppointment): List<Command> = listOf(
        CancelAppointmentCommand(
            name = TextId(R.string.cancel_appointment),
            isEnabled = appointment.appointmentSummaryModel?.canCancel() == true,
            action = {
                getNonNullActivity().showPopupDialog(
                    title = TextId(R.string.cancel_appointment),
                    message = TextId(
                        R.string.cancel_appointment_alert_message,
                        TextId(R.string.prison_visit)
                    ),
                    action = { viewModel.cancelAppointment() }
                )
            }
        )
    )

    /**
     * The first two lines of the popup's action are reached only after confirmation:
     * cancelAppointment is called from the popup action, and its result comes back on
     * cancelAppointmentLiveData.
     */
    private fun buildMoreCommands(appointment: PrisonAppointment): List<Command> {
        val addCalendar = AddCalendarEvent(
            TextId(R.string.add_to_calendar),
            viewModel,
            requireActivity(),
            this
        )
        // Captures this sheet's AddCalendarEvent and uses the fragment's view at grant time, doing
        // nothing if that view is gone.
        pendingCalendarAction = { view?.let { addCalendar(it) } }
        // With null coordinates, ViewOnMap does nothing when tapped.
        val viewOnMap = ViewOnMap(
            appointment.getMapCoordinates(),
            requireActivity(),
            appLifecycleObserver
        )
        // This order is the order of the rows in the sheet.
        return listOf(addCalendar, viewOnMap)
    }

    private fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        // Dismissed here so a sheet does not outlive the view its commands act on.
        servicesDialog?.dismiss()
        servicesDialog = null
        super.onDestroyView()
    }

    private fun showServicesSheet(view: View, commands: List<Command>) {
        // Each call builds a new dialog, and servicesDialog then refers only to this one.
        val dialog = BottomSheetDialog(requireContext())
        servicesDialog = dialog
        // Inflated with a null parent; setContentView below attaches it to the dialog.
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_services, null)
        // The title is hidden, and the safe call tolerates a layout without it.
        sheetView.findViewById<TextView>(R.id.sheetTitleTextView)?.visibility = View.GONE
        val recyclerView = sheetView.findViewById<RecyclerView>(R.id.servicesRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dialog.setContentView(sheetView)
        // Commands run against the fragment's root view, and DismissSheetAction closes this dialog
        // after a tap.
        recyclerView.adapter = ServiceAdapter(commands, view, DismissSheetAction(dialog))
        dialog.show()
    }

    override fun createModule(): Kodein.Module = Kodein.Module("ViewPrisonAppointmentModule") {
        bind() from refreshTokenProvider { GetPrisonAppointment(instance()) }
        bind() from refreshTokenProvider { GetPrisonAppointmentPdf(instance()) }
        bind() from refreshTokenProvider { CancelPrisonAppointment(instance()) }
        // Built on the activity's content resolver; provider creates a new instance for each
        // lookup.
        bind() from provider { CalendarDataSource(requireActivity().contentResolver, requireContext()) }
        // Tagged so UpdateCalendarEvent can pick out the create and delete use cases by name.
        bind(tag = CREATE_TAG) from provider { CreateCalendarEvent(instance()) }
        bind(tag = DELETE_TAG) from provider { DeleteCalendarEvent(instance()) }
        // The update use case deletes the old event and adds the new one, through the two tagged
        // bindings above.
        bind(tag = UPDATE_TAG) from provider { UpdateCalendarEvent(instance(CREATE_TAG), instance(DELETE_TAG)) }
        bind() from provider { QueryCalendarEvent(instance()) }
        // Built with the locale stored in AppPreferences.
        bind() from provider { EvdaraGeocoder(activity, instance<AppPreferences>().getLocale()) }
        // Bound under the view model's simple class name; the tagged update use case is its ninth
        // argument.
        bind(tag = ViewPrisonAppointmentViewModel::class.java.simpleName) from provider {
            ViewPrisonAppointmentViewModel(
                args.prisonerId,
                args.appointmentId,
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(UPDATE_TAG),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind() from provider {
            StateRenderer<ViewAppointmentBucket>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // hideContentView = false and the bubble loading view keep the details on screen while the
        // PDF is fetched.
        bind() from provider {
            StateRenderer<Intent?>(
                requireActivity(),
                instance(),
                1,
                hideContentView = false,
                loadingViewId = R.id.bubbleLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Configured like the PDF renderer, so a cancel in progress also leaves the details
        // visible.
        bind() from provider {
            StateRenderer<PrisonAppointmentTransaction>(
                requireActivity(),
                instance(),
                1,
                hideContentView = false,
                loadingViewId = R.id.bubbleLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    companion object {
        /**
         * The tags only need to differ from each other; they link the calendar bindings inside
         * createModule.
         */
        private const val CREATE_TAG = "CreateTag"
        private const val DELETE_TAG = "DeleteTag"
        private const val UPDATE_TAG = "UpdateTag"
    }
}
