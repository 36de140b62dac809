/*
 * A grouping command whose invocation shows, in a bottom sheet opened from the given view, the
 * nested service commands it was built with. This way the visa services appear as a second-level
 * menu under one entry.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssueVisaCommand(
    private val name: Resource,
    val icon: Int = R.drawable.ic_service_visa,
    val person: PersonDetails,
    private val services: List<Command>
    ) :
    Command() {
    override fun invoke(view: View) {
        view.showServiceBottomSheet(services)
    }

    override fun name(): Resource = name
    override fun icon(): Int = icon
}
