/*
 * Groups sector-specific appointment commands and, when invoked, hands the whole list to
 * showServiceBottomSheet along with the choose_sector string resource.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateAppointmentCommand(private val services: List<Command>) : Command() {

    /**
     * Resource.Default is returned whatever the list holds.
     */
    override fun name(): Resource = Resource.Default
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        view.showServiceBottomSheet(services, R.string.choose_sector)
    }

}
