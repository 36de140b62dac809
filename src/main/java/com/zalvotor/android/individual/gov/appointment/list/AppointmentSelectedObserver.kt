/*
 * Turns each selected appointment summary into a navigation, using the NavController found from
 * the view it was built with. Prison visits open the prison appointment screen with only the
 * prisoner id and appointment id, while every other sector opens the general details screen with
 * the whole summary and the close-request code.
 */
package com.zalvotor.android.individual.gov.appointment.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_MY_APPOINTMENTS
import com.zalvotor.android.individual.gov.appointment.prison.details.ViewPrisonAppointmentFragmentArgs

class AppointmentSelectedObserver(private val view: View) : Observer<AppointmentSummary> {
    override fun onChanged(summary: AppointmentSummary) {
        if (summary.type == Sector.PRISON_VISIT) {
            // A prison summary whose prisonerId is null throws NullPointerException while the
            // arguments are being built, so no navigation takes place.
            Navigation.findNavController(view).navigate(
                R.id.next_view_prison_appointment,
                ViewPrisonAppointmentFragmentArgs(
                    summary.prisonerId ?: throw NullPointerException("no prisoner id"),
                    summary.id
                ).toBundle()
            )
        } else {
            Navigation.findNavController(view).navigate(
                MyAppointmentsFragmentDirections.nextViewAppointment(
                    summary,
                    REQUEST_CLOSE_APPOINTMENT_DETAILS_FROM_MY_APPOINTMENTS,
                    false
                )
            )
        }
    }
}
