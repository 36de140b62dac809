/*
 * Shows the success screen after a document replacement request, adding PDF viewing, an
 * appointment action sheet and calendar feedback on top of ServiceSuccessFragment.
 * ReplacementRequestedViewModel is handed to the base class as its view model and also drives
 * three LiveData streams. One carries PDF states rendered through the injected StateRenderer, one
 * carries appointments that open a bottom sheet of commands, and one carries calendar outcomes
 * shown as dialogs. Adding to the calendar goes through AddCalendarEvent, with this fragment as
 * its CalendarGatekeeper. That action is also stored in pendingCalendarAction so it can run once
 * the calendar permissions come back granted. Nothing is stored until the sheet has been opened at
 * least once.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.success

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ServiceAdapter
import com.zalvotor.android.individual.common.ViewOnMap
import com.zalvotor.android.individual.gov.appointment.calendar.AddCalendarEvent
import com.zalvotor.android.individual.gov.appointment.calendar.CalendarGatekeeper
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.appointment.success.CalendarActionEvent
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
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReplacementRequestedFragment : ServiceSuccessFragment(),
    CalendarGatekeeper {

    /**
     * Built lazily on first access and scoped to this fragment, using the factory taken from the
     * Kodein container.
     */
    private val replacementViewModel: ReplacementRequestedViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReplacementRequestedViewModel::class.java)
    }

    val renderer: StateRenderer<Intent?> by instance()

    private val appLifecycleObserver: AppLifecycleObserver by instance()

    /**
     * Holds the add-to-calendar call for the most recently shown appointment; it stays null until
     * showActionSheet runs.
     */
    private var pendingCalendarAction: (() -> Unit)? = null

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = replacementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mark activity result accordingly
        activity?.run {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_CALENDAR -> {
                // A cancelled request delivers an empty array, and all() on an empty array returns
                // true, so the isNotEmpty check is what keeps a cancel from counting as a grant.
                // Both calendar permissions must be granted; one denial out of two shows the
                // enable-calendar dialog.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    pendingCalendarAction?.invoke()
                } else
                    showDialogView(
                        Resource.TextId(R.string.enable_calendar_title),
                        Resource.TextId(R.string.enable_calendar)
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transaction decoration is added after super.onViewCreated, because contentView has
        // to exist by then.
        contentView.addItemDecoration(TransactionItemDecoration(requireContext()))

        renderer.run {
            initialiseViews(view)

            // A null intent means nothing can open the PDF, so a snackbar is shown instead, and
            // its action opens a store search for a PDF reader.
            doOnSuccess { pdfIntent ->
                if (pdfIntent != null) {
                    context?.startActivity(pdfIntent)
                } else {
                    Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_get_pdf) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "market://search?q=pdf reader"
                                    )
                                )
                            )
                        }
                        .show()
                }
            }.doOnError { title, message, index ->
                activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), index)
            }
        }

        // All three observers are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed and are not stacked again when it is recreated.
        replacementViewModel.pdfLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        replacementViewModel.moreLiveData.observe(viewLifecycleOwner, Observer { appointment ->
            view.showActionSheet(appointment)
        })

        replacementViewModel.calendarAction.observe(viewLifecycleOwner, Observer {
            // Every CalendarActionEvent value is matched to its own title and message pair. For
            // example, ALREADY_ADDED shows the already-added texts rather than the added ones.
            when (it) {
                CalendarActionEvent.UNKNOWN -> showDialogView(
                    Resource.TextId(R.string.appointment_not_added_to_calendar),
                    Resource.TextId(R.string.appointment_not_added_to_calendar_message)
                )

                CalendarActionEvent.ADDED -> showDialogView(
                    Resource.TextId(R.string.appointment_added_to_calendar),
                    Resource.TextId(R.string.appointment_added_to_calendar_message)
                )

                CalendarActionEvent.UPDATED -> showDialogView(
                    Resource.TextId(R.string.appointment_updated_in_calendar),
                    Resource.TextId(R.string.appointment_updated_in_calendar_message)
                )

                CalendarActionEvent.ALREADY_ADDED -> showDialogView(
                    Resource.TextId(R.string.appointment_already_added_to_calendar),
                    Resource.TextId(R.string.appointment_already_added_to_calendar_message)
                )

                CalendarActionEvent.CANCELLED -> showDialogView(
                    Resource.TextId(R.string.appointment_removed_from_calendar),
                    Resource.TextId(R.string.appointment_removed_from_calendar_message)
                )
            }
        })
    }

    override fun requestCalendarPermission() {
        // Both calendar permissions are requested together under one request code, which is the
        // code checked in onRequestPermissionsResult.
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
            PERMISSIONS_REQUEST_CALENDAR
        )
    }

    /**
     * Written as a View extension so the receiver view can be passed on to the calendar command
     * and to ServiceAdapter.
     */
    private fun View.showActionSheet(appointment: Appointment) {
        val addToCalendar = AddCalendarEvent(
            Resource.TextId(R.string.add_to_calendar), replacementViewModel, requireActivity(), this@ReplacementRequestedFragment
        )
        // Captures the command together with the current view, so a permission grant replays it
        // for this appointment. Opening the sheet again replaces it with the newer appointment's
        // command.
        pendingCalendarAction = { addToCalendar(this) }

        // The sheet offers exactly two commands in order: add to calendar, then view the
        // appointment's coordinates on a map.
        val actions = listOf<Command>(addToCalendar, ViewOnMap(
            appointment.getMapCoordinates(),
            requireActivity(),
            appLifecycleObserver
        ))

        val dialog = BottomSheetDialog(requireContext())
        // The layout is inflated without a parent because the dialog becomes its container. The
        // shared title view is hidden for this sheet.
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_services, null).apply {
            findViewById<TextView>(R.id.sheetTitleTextView)?.apply {
                visibility = View.GONE
            }
        }
        val servicesRecyclerView = sheetView.findViewById<RecyclerView>(R.id.servicesRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        dialog.setContentView(sheetView)
        // Choosing any command also dismisses the dialog through the adapter's callback.
        servicesRecyclerView.adapter = ServiceAdapter(actions, this@showActionSheet) { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        /**
         * Only identifies this fragment's calendar permission request when the result comes back.
         */
        private const val PERMISSIONS_REQUEST_CALENDAR = 787
    }
}
