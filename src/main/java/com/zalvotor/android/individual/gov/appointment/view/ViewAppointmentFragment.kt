/*
 * Shows one appointment and offers the actions that apply to it, driven entirely by the view
 * model's LiveData streams. onViewCreated sets up insets, the toolbar, list decorations and three
 * state renderers: one for the appointment itself, one for opening its PDF, and one for cancelling
 * it. It then observes the streams: state streams go to their renderer, and the update and more
 * events open a bottom sheet of commands. The calendar flow is split: buildMoreCommands stores an
 * add-to-calendar action, and onRequestPermissionsResult replays it once both calendar permissions
 * are granted. createModule supplies every dependency, including tagged calendar use cases and the
 * view model, which is built from the navigation arguments.
 */
package com.zalvotor.android.individual.gov.appointment.view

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
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.command.UpdateAppointmentCommand
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ServiceAdapter
import com.zalvotor.android.individual.common.ViewOnMap
import com.zalvotor.android.individual.gov.appointment.calendar.AddCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarDataSource
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarGatekeeper
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.CreateCalendarEvent as CalendarAddEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.DeleteCalendarEvent as CalendarDeleteEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.QueryCalendarEvent as GetCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.usecase.UpdateCalendarEvent as CalendarUpdateEvent
import com.zalvotor.android.individual.gov.appointment.cancel.usecase.CancelAppointment
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import com.zalvotor.android.individual.gov.appointment.view.usecase.GetAppointment
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zalvotor.android.individual.viewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.Command
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.decoration.FirstItemDividerDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.showDialogView
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.geocoder.EvdaraGeocoder
import kotlinx.android.synthetic.main.fragment_view_appointment.*
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

/**
 * Implements CalendarGatekeeper so the add-to-calendar command built in buildMoreCommands can hand
 * permission requests back to this fragment.
 */
class ViewAppointmentFragment : BaseFragment(), CalendarGatekeeper {

    private val viewModel by viewModel<ViewAppointmentViewModel, ViewAppointmentFragment>()
    /**
     * Drives the main screen through loading, success and error states, filling the header and
     * item list from a ViewAppointmentBucket.
     */
    private val renderer by instance<StateRenderer<ViewAppointmentBucket>>()
    /**
     * A successful state with a null Intent leads to a snackbar suggesting the user get a PDF
     * viewer, instead of opening one.
     */
    private val viewPdfRenderer by instance<StateRenderer<Intent?>>()
    /**
     * Renders the cancellation result; a successful state only navigates up and ignores the value.
     */
    private val cancelVisaRenderer by instance<StateRenderer<AppointmentTransaction?>>()
    private val args by navArgs<ViewAppointmentFragmentArgs>()
    private val appLifecycleObserver by instance<AppLifecycleObserver>()
    /**
     * Set each time buildMoreCommands runs and invoked after a calendar permission grant; while it
     * is still null, a grant does nothing.
     */
    private var pendingCalendarAction: (() -> Unit)? = null
    /**
     * Holds the most recently shown services sheet so onDestroyView can dismiss it.
     */
    private var servicesDialog: BottomSheetDialog? = null
    override fun getLayoutRes(): Int =
        R.layout.fragment_view_appointment

    /**
     * Handles only the calendar request code; any other code is left to the superclass call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CALENDAR_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults (dismissed request) counts as not granted and shows the
                // dialog.
                if (grantResults.isNotEmpty() && grantResults.all {
                        it == PackageManager.PERMISSION_GRANTED
                    }) {
                    // Both WRITE_CALENDAR and READ_CALENDAR must be granted before the stored
                    // add-to-calendar action is retried.
                    pendingCalendarAction?.invoke()
                } else {
                    showDialogView(
                            title = TextId(R.string.enable_calendar_title),
                            message = TextId(R.string.enable_calendar)
                    )
                }
            }
        }
    }

    /**
     * The result arrives in onRequestPermissionsResult under the same request code.
     */
    override fun requestCalendarPermission() {
        requestPermissions(
                arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                ), CALENDAR_PERMISSION_REQUEST_CODE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The base margin is read once, outside the listener, so every inset dispatch adds to the
        // layout value rather than to the last result; with a 16px margin and a 24px inset, the
        // margin stays 40px on repeated dispatches instead of growing to 64px.
        val loadingViewTopMargin = (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        view.onWindowInsets { insets ->
            (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                loadingViewTopMargin + insets.systemWindowInsetTop
            insets
        }

        // The superclass call runs after the inset listener is installed; setupToolbar then
        // attaches the toolbar before any state is rendered.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        viewModel.initialize()

        appBarLayout.addOnOffsetChangedListener(ContentAlphaOffsetListener(appBarLayout, this))
        contentView.addItemDecoration(SectionItemDecoration(requireContext()))
        contentView.addItemDecoration(TransactionItemDecoration(requireContext()))
        contentView.addItemDecoration(
                FirstItemDividerDecoration(
                        requireContext(),
                        resources.getDimensionPixelSize(R.dimen.margin_16),
                        setOf(Item2.Type.ACTION_PRIMARY.ordinal)
                )
        )
        with(contentView) {
            layoutManager = LinearLayoutManager(requireContext())
        }
        renderer.initialiseViews(view)
        // While loading, the header info is hidden and the app bar is collapsed without animation.
        renderer.doOnLoading {
                    infoContainer.visibility = View.GONE
                    appBarLayout.setExpanded(false, false)
                }
                .doOnSuccess {
                    infoContainer.visibility = View.VISIBLE
                    appBarLayout.setExpanded(true, false)
                    appointmentTypeTextView.text = it.appointmentType.text(requireContext())
                    appointmentAddressTextView.text = it.appointmentAddress
                    appointmentDateTextView.text = it.appointmentDate
                    contentView.adapter = ItemAdapter2(it.items)
                }
                .doOnError { title, message, retryImageId ->
                    infoContainer.visibility = View.GONE
                    appBarLayout.setExpanded(false)
                    // The full-screen error's retry calls viewModel.load() again, which leads back
                    // through the loading state.
                    view.setupFullScreenErrorMessageWithRetry(
                            title = title.text(requireContext()),
                            message = message.text(requireContext()),
                            code = retryImageId
                    ) {
                        viewModel.load()
                    }
                }

        viewPdfRenderer.initialiseViews(view)
        viewPdfRenderer
                .doOnSuccess { intent ->
                    if (intent != null) {
                        context?.startActivity(intent)
                    } else {
                        Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                                .setAction(R.string.action_get_pdf) {
                                    startActivity(
                                            Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://search?q=pdf reader")
                                            )
                                    )
                                }
                                .show()
                    }
                }
                .doOnError { title, message, retryImageId ->
                    activity?.showFloatingError(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            retryImageId
                    ) { }
                }

        cancelVisaRenderer.initialiseViews(view)
        cancelVisaRenderer
                .doOnSuccess {
                    // A confirmed cancellation leaves this screen, since the appointment shown is
                    // no longer current.
                    view.findNavController().navigateUp()
                }
                .doOnError { title, message, retryImageId ->
                    activity?.showFloatingError(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            retryImageId
                    )
                }

        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        // Each update event rebuilds the update and cancel commands from the latest appointment
        // and forwards the request code from the navigation arguments.
        viewModel.updateAppointmentLiveData.observe(viewLifecycleOwner, Observer {
            showServicesSheet(
                    view,
                    buildUpdateCommands(
                            it.appointment,
                            it.sector,
                            args.requestCode,
                            it.canProcessAppointment
                    )
            )
        })

        viewModel.pdfLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(viewPdfRenderer)
        })

        // Each more event rebuilds the calendar and map commands, which also replaces
        // pendingCalendarAction.
        viewModel.moreLiveData.observe(viewLifecycleOwner, Observer {
            showServicesSheet(view, buildMoreCommands(it))
        })

        viewModel.cancelAppointmentLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(cancelVisaRenderer)
        })

        // Maps each calendar outcome to a dialog; any CalendarActionEvent not listed falls through
        // to else and shows nothing.
        viewModel.calendarAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                CalendarActionEvent.UNKNOWN -> {
                    showDialogView(
                            title = TextId(R.string.appointment_not_added_to_calendar),
                            message = TextId(R.string.appointment_not_added_to_calendar_message)
                    )
                }
                CalendarActionEvent.ADDED -> {
                    showDialogView(
                            title = TextId(R.string.appointment_added_to_calendar),
                            message = TextId(R.string.appointment_added_to_calendar_message)
                    )
                }
                CalendarActionEvent.UPDATED -> {
                    showDialogView(
                            title = TextId(R.string.appointment_updated_in_calendar),
                            message = TextId(R.string.appointment_updated_in_calendar_message)
                    )
                }
                CalendarActionEvent.ALREADY_ADDED -> {
                    showDialogView(
                            title = TextId(R.string.appointment_already_added_to_calendar),
                            message = TextId(R.string.appointment_already_added_to_calendar_message)
                    )
                }
                else -> Unit
            }
        })
    }

    /**
     * Returns exactly two commands, update first and then cancel, for the services sheet.
     */
    private fun buildUpdateCommands(
        appointment: Appointment,
        sector: Sector,
        requestCode: Int,
        canProcessAppointment: Boolean
    ): List<Command> {
        val commands = mutableListOf<Command>()

        // In canUpdate, && binds tighter than ||, so anonymous users always get it enabled; a
        // signed-in user needs both summary.canUpdate() and canProcessAppointment, and a null
        // summary counts as false.
        commands.add(
                UpdateAppointmentCommand(
                        label = TextId(R.string.update_appointment),
                        appointment = appointment,
                        sector = sector,
                        activity = requireActivity(),
                        canUpdate = appointment.summary?.canUpdate() == true && canProcessAppointment || args.isAnonymous,
                        isAnonymous = args.isAnonymous,
                        requestCode = requestCode
                )
        )

        // Cancel has no anonymous override; its action shows a confirmation popup naming the
        // sector's cancel label, and confirming calls viewModel.cancelAppointment, whose result
        // comes back through cancelAppointmentLiveData.
        commands.add(
                CancelAppointmentCommand(
                        name = TextId(R.string.cancel_appointment),
                        isEnabled = appointment.summary?.canCancel() == true && canProcessAppointment,
                        action = {
                            getNonNullActivity().showPopupDialog(
                                    title = TextId(R.string.cancel_appointment),
                                    message = TextString(
                                            requireContext().getString(
                                                    R.string.cancel_appointment_alert_message,
                                                    requireContext().getString(sector.cancelLabelRes)
                                            )
                                    ),
                                    action = { viewModel.cancelAppointment() }
                            )
                        }
                )
        )

        return commands
    }

    /**
     * Returns the add-to-calendar and view-on-map commands in that order.
     */
    private fun buildMoreCommands(appointment: Appointment): List<Command> {
        val addCalendar = AddCalendarEvent(
                name = TextId(R.string.add_to_calendar),
                eventHandler = viewModel,
                activity = requireActivity(),
                calendarGatekeeper = this
        )
        // Re-run once the calendar permission has been granted
        pendingCalendarAction = {
            view?.let { addCalendar(it) }
        }
        // The map command is given the appointment's coordinates and the app lifecycle observer.
        val viewOnMap = ViewOnMap(
                mapCoordinates = appointment.getMapCoordinates(),
                activity = requireActivity(),
                appLifecycleObserver = appLifecycleObserver
        )
        return listOf(addCalendar, viewOnMap)
    }

    /**
     * The sheet is dismissed before the view is destroyed so it does not outlive the fragment's
     * view; clearing the field drops the reference.
     */
    override fun onDestroyView() {
        servicesDialog?.dismiss()
        servicesDialog = null
        super.onDestroyView()
    }

    /**
     * The toolbar becomes the activity's action bar with an empty title and an up button.
     */
    private fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Bindings are resolved by type, or by type plus tag; the string tags in the companion object
     * must match between each bind and instance call.
     */
    override fun createModule(): Kodein.Module {
        return Kodein.Module("ViewAppointmentModule") {
            bind() from refreshTokenProvider { GetAppointment(instance()) }
            bind() from refreshTokenProvider { GetAppointmentPdf(instance()) }
            bind() from provider {
                CalendarDataSource(requireActivity().contentResolver, requireContext())
            }
            bind(tag = CreateCalendarAddEvent) from provider {
                CalendarAddEvent(instance())
            }
            bind(tag = DeleteCalendarEvent) from provider {
                CalendarDeleteEvent(instance())
            }
            // The update use case is composed from the tagged create and delete use cases resolved
            // from this same module.
            bind(tag = UpdateCalendarEvent) from provider {
                CalendarUpdateEvent(
                        instance(CreateCalendarAddEvent),
                        instance(DeleteCalendarEvent)
                )
            }
            bind() from provider { GetCalendarEvent(instance()) }
            // Anonymous appointments get no GetUserDetailed binding, so a plain instance() lookup
            // of that type would fail; the view model's first argument is resolved with
            // instanceOrNull.
            if (!args.isAnonymous) {
                bind() from refreshTokenProvider { GetUserDetailed(instance()) }
            }
            bind() from provider {
                // The geocoder is built with the locale stored in AppPreferences.
                EvdaraGeocoder(activity, instance<AppPreferences>().getLocale())
            }
            bind() from refreshTokenProvider { CancelAppointment(instance()) }
            // Bound explicitly under the AsyncUseCase interface type so lookups by that generic
            // type find this implementation.
            bind<AsyncUseCase<IsServiceValid.Input, Unit>>() with provider { IsServiceValid(instance(), instance()) }
            bind(tag = ViewAppointmentViewModel::class.java.simpleName) from provider {
                // The view model's load input comes from the navigation arguments: the sector from
                // the summary's type, the id from the summary's id, and the anonymous flag as
                // passed.
                val input = args.appointmentSummary.let {
                    GetAppointment.Input(
                            sector = it.type,
                            isAnonymous = args.isAnonymous,
                            appointmentId = it.id
                    )
                }
                // Arguments are positional and resolved by type, so their order must match the
                // view model's constructor; the calendar update use case needs its tag to be
                // picked over the other calendar bindings.
                ViewAppointmentViewModel(
                        instanceOrNull(),
                        instance(),
                        instance(),
                        input,
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(UpdateCalendarEvent),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance()
                )
            }
            // The three renderers are told apart only by their generic type argument, which
            // generic Kodein bindings keep as part of the key.
            bind() from provider {
                StateRenderer<ViewAppointmentBucket>(
                        getNonNullActivity(),
                        instance(),
                        1,
                        loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
            // The PDF and cancel renderers keep the content view visible and show
            // bubbleLoadingView, so the appointment stays on screen while they load.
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
            bind() from provider {
                StateRenderer<AppointmentTransaction?>(
                        requireActivity(),
                        instance(),
                        1,
                        hideContentView = false,
                        loadingViewId = R.id.bubbleLoadingView,
                        loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }
    }

    /**
     * Show available services
     */
    private fun showServicesSheet(view: View, commands: List<Command>) {
        // Each call creates a new sheet and stores it in servicesDialog, replacing the previous
        // reference.
        val dialog = BottomSheetDialog(requireContext())
        servicesDialog = dialog
        val contentView = LayoutInflater.from(requireContext()).inflate(
                R.layout.bottom_sheet_services,
                null
        )
        // The sheet's title view is hidden, so only the command list shows.
        contentView.findViewById<TextView>(R.id.sheetTitleTextView)?.visibility =
            View.GONE
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.servicesRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        dialog.setContentView(contentView)
        // The adapter gets the fragment's root view and a callback that dismisses the sheet.
        recyclerView.adapter = ServiceAdapter(commands, view) { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The request code only has to match between requestCalendarPermission and
     * onRequestPermissionsResult; the three tag strings key the calendar use-case bindings in
     * createModule.
     */
    companion object {
        private const val CALENDAR_PERMISSION_REQUEST_CODE = 787
        private const val CreateCalendarAddEvent = "CreateTag"
        private const val DeleteCalendarEvent = "DeleteTag"
        private const val UpdateCalendarEvent = "UpdateTag"
    }
}
