/*
 * Opens the travel permit details destination for the person fixed at construction, passing that
 * person through the generated arguments bundle.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.view.TravelPermitDetailsActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

/**
 * icon defaults to the passport services drawable and is public, unlike name and person.
 */
class CancelAndViewTravelPermitCommand(
                                       private val name: Resource,
                                       val icon: Int = R.drawable.ic_passport_services,
                                       private val person: PersonDetails) : Command() {
    override fun name(): Resource = name
    override fun icon(): Int = icon
    override fun invoke(view: View) {
        // Invoke needs a view inside a navigation host; findNavController throws
        // IllegalStateException otherwise.
        Navigation.findNavController(view)
            .navigate(
                R.id.next_view_travel_permit,
                TravelPermitDetailsActivityArgs(person).toBundle()
            )
    }

}
