package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.view.View
import com.zalvotor.android.individual.gov.service.showServiceBottomSheet
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

/**
 * Command that opens a bottom sheet listing the given service commands. It has no label of its own
 * (Resource.Default).
 */
class CreateDigitalCardsBottomSheetCommand(val services: List<Command>) : Command() {

    override fun invoke(v: View) {
        // The sheet has no title (resource 0), as the command has no label of its own.
        v.showServiceBottomSheet(services, showTitle = false)
    }

    override fun name(): Resource {
        return Resource.Default
    }

    override fun icon(): Int = -1
}
