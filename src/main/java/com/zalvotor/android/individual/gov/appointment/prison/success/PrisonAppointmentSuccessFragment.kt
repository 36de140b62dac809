/*
 * Shows the success screen for a prison appointment: it marks the host activity's result as OK,
 * opens or offers a PDF of the transaction, and shows a bottom sheet with add-to-calendar and
 * view-on-map commands. Three LiveData streams from the view model drive the UI: pdfLiveData goes
 * to the renderer, moreLiveData opens the sheet, and calendarAction picks a result dialog. Writing
 * to the calendar needs both calendar permissions. Building the sheet stores a callback that a
 * later grant runs, so a grant that arrives before any sheet was shown does nothing.
 */
package com.zalvotor.android.individual.gov.appointment.prison.success

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.data.model.PrisonAppointment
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
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PrisonAppointmentSuccessFragment : ServiceSuccessFragment(), CalendarGatekeeper {

    /**
     * Built lazily so the Kodein factory is resolved on first use, after the fragment is attached,
     * and scoped to this fragment's ViewModelStore.
     */
    private val prisonViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(PrisonAppointmentSuccessViewModel::class.java)
    }

    /**
     * A non-null Intent opens the PDF in a viewer app, and null means no app could open it.
     */
    val renderer: StateRenderer<Intent?> by instance()

    private val args by navArgs<PrisonAppointmentSuccessFragmentArgs>()

    private val appLifecycleObserver: AppLifecycleObserver by instance()

    /**
     * Set each time the sheet is built and run only after both calendar permissions are granted.
     * It stays null until the sheet has been shown once.
     */
    private var permissionCallback: (() -> Unit)? = null

    /**
     * Kept so onDestroyView can dismiss a sheet that is still open and not leak its window.
     */
    private var servicesDialog: BottomSheetDialog? = null

    /**
     * Hands the base class this same instance, so the base class and this fragment share one view
     * model.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return prisonViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the caller gets RESULT_OK even if the user leaves this screen at
        // once.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentView = this.contentView
        // The contentView list comes from the base class and gets the transaction spacing here.
        contentView.addItemDecoration(TransactionItemDecoration(requireContext()))

        // Views must be bound before the success and error callbacks can fire from the pdfLiveData
        // observer below.
        renderer.initialiseViews(view)

        renderer.doOnSuccess {

            // A null Intent means no installed app handles the PDF, so a snackbar offers a store
            // search for a reader instead.
            if (it != null) {
                context?.startActivity(it)
            } else {
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(
                        R.string.action_get_pdf
                    ) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=" + "pdf reader")
                            )
                        )
                    }
                    .show()
            }

        }.doOnError { title, message, code ->
            activity?.showFloatingError(
                requireContext().let { title.text(it) },
                requireContext().let { message.text(it) },
                code
            )
        }

        // Observing with viewLifecycleOwner drops these observers at onDestroyView, so a recreated
        // view does not register them twice.
        prisonViewModel.pdfLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        prisonViewModel.moreLiveData.observe(viewLifecycleOwner, Observer {
            showAddToCalendarSheet(view, it)
        })

        // A null event is skipped, and any value other than the four listed shows nothing.
        prisonViewModel.calendarAction.observe(viewLifecycleOwner, Observer {
            it?.let {

                when (it) {

                    CalendarActionEvent.UNKNOWN -> showDialogView(
                        TextId(R.string.appointment_not_added_to_calendar),
                        TextId(R.string.appointment_not_added_to_calendar_message)
                    )

                    CalendarActionEvent.ALREADY_ADDED -> showDialogView(
                        TextId(R.string.appointment_already_added_to_calendar),
                        TextId(R.string.appointment_already_added_to_calendar_message)
                    )

                    CalendarActionEvent.ADDED -> showDialogView(
                        TextId(R.string.appointment_added_to_calendar),
                        TextId(R.string.appointment_added_to_calendar_message)
                    )

                    CalendarActionEvent.CANCELLED -> showDialogView(
                        TextId(R.string.appointment_removed_from_calendar),
                        TextId(R.string.appointment_removed_from_calendar_message)
                    )

                    else -> {

                    }

                }

            }
        })

        // Runs after the observers are registered, so the calendarAction that handleCalendarEvent
        // emits is shown as a dialog.
        addToCalendarIfPermitted()

    }

    override fun requestCalendarPermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )

        // The request code must match the one checked in onRequestPermissionsResult, or the
        // result is ignored.
        requestPermissions(permissions, AddCalendarEvent.PERMISSION_CALENDAR_REQUEST)
    }

    private fun addToCalendarIfPermitted() {
        // Removes the event only when the appointment was cancelled and both permissions are
        // already held. Without them it requests nothing and does nothing.
        if (args.isCancelled && hasCalendarPermission()) {
            prisonViewModel.handleCalendarEvent()
        }
    }

    /**
     * Returns true only when both WRITE_CALENDAR and READ_CALENDAR are granted. If either one is
     * missing, it returns false.
     */
    private fun hasCalendarPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {

            requestCode == AddCalendarEvent.PERMISSION_CALENDAR_REQUEST -> {
                // An empty grantResults, for example when the request is interrupted, counts as a
                // denial and shows the enable-calendar dialog.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    permissionCallback?.invoke()
                } else {
                    showDialogView(
                        TextId(R.string.enable_calendar_title),
                        TextId(R.string.enable_calendar)
                    )
                }
            }

        }

    }

    private fun showAddToCalendarSheet(view: View, it: PrisonAppointment) {
        // Passing this as the CalendarGatekeeper lets the command call requestCalendarPermission
        // when it needs access.
        val addToCalendar = AddCalendarEvent(
            TextId(R.string.add_to_calendar),
            prisonViewModel,
            requireActivity(),
            this
        )

        // Each new sheet replaces the callback, so a grant re-runs the add-to-calendar command
        // from the most recent sheet.
        permissionCallback = {
            addToCalendar.invoke(view)
        }

        val services = listOf<Command>(
            addToCalendar,
            ViewOnMap(
                it.getMapCoordinates(),
                requireActivity(),
                appLifecycleObserver
            )
        )

        val dialog = BottomSheetDialog(requireContext())
        servicesDialog = dialog
        // Inflated with no parent, because the dialog becomes the parent once setContentView is
        // called.
        val contentView = LayoutInflater.from(requireContext()).inflate(
            R.layout.bottom_sheet_services,
            null
        )
        contentView.findViewById<TextView>(R.id.sheetTitleTextView)?.visibility = View.GONE
        val servicesRecyclerView = contentView.findViewById<RecyclerView>(R.id.servicesRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        dialog.setContentView(contentView)

        servicesRecyclerView.adapter =
            ServiceAdapter(services, view) {
                dialog.dismiss()
            }

        dialog.show()

    }

    override fun onDestroyView() {
        // The sheet's window belongs to the activity, so it is dismissed here and the reference is
        // cleared before the view goes away.
        servicesDialog?.dismiss()
        servicesDialog = null
        super.onDestroyView()
    }
}
