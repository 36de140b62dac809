/*
 * Shows the success screen for an appointment and adds calendar and map actions on top of the
 * shared ServiceSuccessFragment behaviour. The view model is created lazily and handed to the base
 * class. Its PDF, "more" and calendar live data are observed for the view's lifetime. PDF results
 * go through an injected StateRenderer that either launches an intent or offers a PDF viewer. A
 * "more" event opens a bottom sheet whose calendar command may ask for permissions, and a
 * successful permission result reruns that command through calendarPermissionGrantedAction. The
 * injected Direction decides whether onCreate sets an activity result and whether an existing
 * calendar entry is checked once the view exists.
 */
package com.zalvotor.android.individual.gov.appointment.success

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ServiceAdapter
import com.zalvotor.android.individual.common.ViewOnMap
import com.zalvotor.android.individual.gov.appointment.calendar.AddCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarGatekeeper
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.Command
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.showDialogView
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.Transaction
import kotlinx.android.synthetic.main.bottom_sheet_services.view.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

// Request code used when asking for the calendar permissions
private const val CALENDAR_PERMISSION_REQUEST_CODE = 787

class AppointmentSuccessFragment : ServiceSuccessFragment(), CalendarGatekeeper {

    /**
     * Resolved on first access through the Kodein-provided factory, so getViewModel and every
     * observer below share one view model instance.
     */
    private val appointmentViewModel: AppointmentSuccessViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(AppointmentSuccessViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> =
        appointmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.addItemDecoration(TransactionItemDecoration(requireContext()))
        renderer.initialiseViews(view)
        // A non-null intent is launched as is; a null one means there is nothing to open the PDF
        // with, so a long snackbar offers a Play Store search for a PDF reader.
        renderer.doOnSuccess { intent: Intent?  ->
            if (intent != null) {
                context?.startActivity(intent)
            } else {
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_get_pdf) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://search?q=pdf reader")))
                        }.show()
            }
        }.doOnError { title, message, duration ->
            activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), duration)
        }
        // Each emitted state renders itself through the renderer, which routes into the
        // doOnSuccess and doOnError handlers registered just above. Binding to viewLifecycleOwner
        // stops delivery once the view is destroyed.
        appointmentViewModel.pdfLiveData.observe(viewLifecycleOwner, Observer { state -> state.render(renderer) })

        (getViewModel() as AppointmentSuccessViewModel).moreLiveData.observe(viewLifecycleOwner, Observer { appointment: Appointment ->
            showServicesSheet(view, appointment)
        })

        // Null events are ignored; each CalendarActionEvent value maps to its own title and
        // message pair in a dialog.
        appointmentViewModel.calendarAction.observe(viewLifecycleOwner, Observer { calendarActionEvent: CalendarActionEvent? ->
            calendarActionEvent?.let {
                when (it) {
                    CalendarActionEvent.ADDED -> showDialogView(this, Resource.TextId(R.string.appointment_added_to_calendar), Resource.TextId(R.string.appointment_added_to_calendar_message))
                    CalendarActionEvent.ALREADY_ADDED -> showDialogView(this, Resource.TextId(R.string.appointment_already_added_to_calendar), Resource.TextId(R.string.appointment_already_added_to_calendar_message))
                    CalendarActionEvent.UNKNOWN -> showDialogView(this, Resource.TextId(R.string.appointment_not_added_to_calendar), Resource.TextId(R.string.appointment_not_added_to_calendar_message))
                    CalendarActionEvent.UPDATED -> showDialogView(this, Resource.TextId(R.string.appointment_updated_in_calendar), Resource.TextId(R.string.appointment_updated_in_calendar_message))
                    CalendarActionEvent.CANCELLED -> showDialogView(this, Resource.TextId(R.string.appointment_removed_from_calendar), Resource.TextId(R.string.appointment_removed_from_calendar_message))
                }
            }
        })

        // Only UPDATE and CANCEL directions with both calendar permissions already granted trigger
        // the check; CREATE never does, and a missing permission silently skips it.
        updateCalendarIfNeeded()

    }

    private fun updateCalendarIfNeeded() {
        if ((direction == Direction.UPDATE || direction == Direction.CANCEL) && hasCalendarPermissions()) {
            (getViewModel() as AppointmentSuccessViewModel).checkForCalendarUpdate()
        }
    }

    /**
     * Both WRITE_CALENDAR and READ_CALENDAR must be granted; if either is missing the result is
     * false.
     */
    private fun hasCalendarPermissions() = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /**
     * The result arrives in onRequestPermissionsResult under CALENDAR_PERMISSION_REQUEST_CODE.
     */
    override fun requestCalendarPermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), CALENDAR_PERMISSION_REQUEST_CODE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass only.
        if (requestCode == CALENDAR_PERMISSION_REQUEST_CODE) {
            // An empty grantResults (dismissed request) counts as not granted. The action runs
            // only if a services sheet has set it.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                calendarPermissionGrantedAction?.invoke()
            } else {
                // Any single denial blocks the action, for example READ granted but WRITE denied,
                // and shows the enable-calendar dialog instead.
                showDialogView(this, Resource.TextId(R.string.enable_calendar_title), Resource.TextId(R.string.enable_calendar))
            }
        }
    }

    private fun showServicesSheet(view: View, appointment: Appointment) {
        // The fragment is passed as the CalendarGatekeeper, which gives the command a way to reach
        // requestCalendarPermission.
        val addCalendarEvent = AddCalendarEvent(Resource.TextId(R.string.add_to_calendar), getViewModel() as AppointmentSuccessViewModel, requireActivity(), this)
        // Replaced each time a sheet opens, so a later permission grant reruns the add-event
        // command for the most recently shown appointment with the same root view.
        calendarPermissionGrantedAction = {
            addCalendarEvent.invoke(view)
        }

        // The calendar command and the map command for this appointment's coordinates are handed
        // to the adapter in this order.
        val commands: List<Command> = listOf(addCalendarEvent, ViewOnMap(appointment.getMapCoordinates(), requireActivity(), appLifecycleObserver))

        // Inflated without a parent because the BottomSheetDialog becomes its host through
        // setContentView.
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_services, null)
        sheetView.sheetTitleTextView?.visibility = View.GONE
        val servicesRecyclerView = sheetView.servicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(sheetView)
        }
        // The dialog is built before the adapter so the adapter's callback can dismiss it.
        servicesRecyclerView.adapter = ServiceAdapter(commands, view) { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Injected per screen: UPDATE sets an activity result in onCreate, and both UPDATE and CANCEL
     * enable the calendar update check.
     */
    enum class Direction {
        CREATE, UPDATE, CANCEL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For an update, the calling activity gets RESULT_OK with the appointment's summary under
        // the same key as APPOINTMENT_UPDATED_SUMMARY.
        if (direction == Direction.UPDATE){
            with(Intent()){
                putExtra("appointmentId", transaction.appointment.summary)
                activity?.setResult(Activity.RESULT_OK, this)
            }
        }
    }

    /**
     * All four are injected lazily by Kodein and resolved on first use.
     */
    val renderer: StateRenderer<Intent?> by instance()
    private val transaction: AppointmentTransaction by instance()
    private val direction: Direction by instance()
    private val appLifecycleObserver: AppLifecycleObserver by instance()

    /**
     * Stays null until a services sheet has been shown, so a permission grant before that does
     * nothing.
     */
    var calendarPermissionGrantedAction: (() -> Unit)? = null

}

/**
 * Matches the literal extra key that onCreate puts in the result intent.
 */
internal const val APPOINTMENT_UPDATED_SUMMARY = "appointmentId"
