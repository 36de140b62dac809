/*
 * Groups authorization commands and passes the list to showServiceBottomSheet on invoke, without
 * the string resource argument that CreateAppointmentCommand supplies.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateAuthorizationCommand(private val services: List<Command>) : Command() {

    override fun name(): Resource = Resource.Default
    override fun icon(): Int = R.drawable.ic_appointments

    override fun invoke(view: View) {
        view.showServiceBottomSheet(services)
    }

}
