/*
 * Shows the user's own appointments and decides whether a button for booking a new one appears.
 * After the base view is created, the fragment sets up the toolbar, then observes two view-model
 * streams. The booking stream is rendered through bookNewRenderer, whose success handler turns
 * each offered service into a create-appointment command and attaches them all to the button. The
 * selection stream goes to AppointmentSelectedObserver, which handles navigation. Both observers
 * use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.zalvotor.android.individual.gov.appointment.list

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CreateAlAhwalAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateIstiqdamAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateJawazatAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateMuroorAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreatePrisonAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateSODAppointmentCommand
import com.zalvotor.android.individual.my_services.createMyAppointmentsModule
import com.zenrenex.common.Command
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class MyAppointmentsFragment : AppointmentsFragment() {

    /**
     * Resolved from the Kodein module that createModule builds for this fragment.
     */
    private val bookNewRenderer: StateRenderer<List<ServiceViewObject>> by instance()
    /**
     * Every create command below is given this same handler. It ends with Unit so its type is ()
     * -> Unit, and it uses activity?. so nothing is shown while the fragment is detached.
     */
    private val onCannotProceed = {
        activity?.showFloatingError(
            getString(R.string.cannot_proceed),
            getString(R.string.cannot_book_more_appointments_error),
            409
        )
        Unit
    }

    override fun createModule(): Kodein.Module = createMyAppointmentsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Each success replaces the button's state from scratch, because defaultCommands is
        // rebuilt every time.
        bookNewRenderer.doOnSuccess { servicesViewObject ->
            val defaultCommands = mutableListOf<Command>()
            // The checks are independent, and each view object matches at most one service among
            // them. Commands keep the list's order: for example, [passport, prison] gives
            // [Jawazat, Prison]. A service that appears twice adds two commands.
            servicesViewObject.forEach {
                if (it.service == IndividualService.APPOINTMENTS_PASSPORT)
                    defaultCommands.add(
                        CreateJawazatAppointmentCommand(
                            Resource.TextId(R.string.passports), it.canProceed,
                            onCannotProceed
                        )
                    )
                if (it.service == IndividualService.APPOINTMENTS_CIVIL_AFFAIRS)
                    defaultCommands.add(
                        CreateAlAhwalAppointmentCommand(
                            Resource.TextId(R.string.civil_affairs), it.canProceed,
                            onCannotProceed
                        )
                    )
                if (it.service == IndividualService.APPOINTMENTS_PRISON)
                    defaultCommands.add(
                        CreatePrisonAppointmentCommand(
                            Resource.TextId(R.string.prison_visit), it.canProceed,
                            onCannotProceed
                        )
                    )
                if (it.service == IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY)
                    defaultCommands.add(
                        CreateSODAppointmentCommand(
                            Resource.TextId(R.string.shaheed_on_duty), it.canProceed,
                            onCannotProceed
                        )
                    )
                // Only offered outside release builds
                if (it.service == IndividualService.APPOINTMENTS_MUROOR && !listOf(
                        "releaseSoftLaunch",
                        "release"
                    ).contains("release")
                )
                    defaultCommands.add(
                        CreateMuroorAppointmentCommand(
                            Resource.TextId(R.string.muroor), it.canProceed,
                            onCannotProceed
                        )
                    )
                if (it.service == IndividualService.APPOINTMENTS_ISTIQDAM && !listOf(
                        "releaseSoftLaunch",
                        "release"
                    ).contains("release")
                )
                    defaultCommands.add(
                        CreateIstiqdamAppointmentCommand(
                            Resource.TextId(R.string.istiqdam), it.canProceed,
                            onCannotProceed
                        )
                    )
            }
            // An empty or unmatched service list hides the button completely, so there is nothing
            // to click.
            if (defaultCommands.isNotEmpty()) {
                requireView().findViewById<Button>(R.id.bookNewAppointmentButton).visibility = View.VISIBLE
                // A new CreateAppointmentCommand wraps this emission's commands. Its invoke
                // becomes the click listener and replaces any listener set by an earlier emission.
                requireView().findViewById<Button>(R.id.bookNewAppointmentButton).setOnClickListener(
                    CreateAppointmentCommand(defaultCommands)::invoke
                )
            } else {
                requireView().findViewById<Button>(R.id.bookNewAppointmentButton).visibility = View.GONE
            }
        }

        // render passes the resource's state to bookNewRenderer, which runs the success handler
        // above.
        viewModel.bookNewAppointmentLiveData.observe(
            viewLifecycleOwner,
            Observer { it.render(bookNewRenderer) })

        // The fragment's view is passed to the observer so it can find the NavController from the
        // view hierarchy.
        viewModel.appointmentSelectedLiveData.observe(
            viewLifecycleOwner,
            AppointmentSelectedObserver(view)
        )
    }

    private fun setupToolbar() {
        // This must run before the two lines below. They reach the bar through supportActionBar,
        // and until it is set those ?. calls would do nothing.
        nonNullActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.my_appointments)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
