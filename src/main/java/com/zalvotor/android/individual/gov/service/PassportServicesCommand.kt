/*
 * A grouping command that, when invoked, shows its list of passport-related service commands in a
 * bottom sheet opened from the view. Its icon defaults to the passport services drawable.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class PassportServicesCommand(
    private val name: Resource,
    val icon:Int = R.drawable.ic_passport_services,
    private val services: List<Command>
) : Command() {
    override fun invoke(view: View) {
        view.showServiceBottomSheet(services)
    }

    override fun name(): Resource {
        return name
    }

    override fun icon(): Int {
        return icon
    }
}
