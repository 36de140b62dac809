/*
 * Opens the visa cancellation destination, converting the stored PersonDetails with toBeneficiary
 * and bundling the result with the stored IndividualService as that screen's arguments.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.cancel.CancelPersonVisaActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CancelVisaCommand(
    private val individualService: IndividualService,
    private val name: Resource,
    private val person: PersonDetails
) : Command() {

    override fun name(): Resource = name
    /**
     * The icon is fixed, unlike CancelAndViewTravelPermitCommand where callers may override it.
     */
    override fun icon(): Int = R.drawable.ic_service_visa

    override fun invoke(view: View) {
        // toBeneficiary is called on every invoke, not once at construction.
        Navigation.findNavController(view)
            .navigate(
                R.id.next_cancel_visa,
                CancelPersonVisaActivityArgs(
                    person.toBeneficiary(),
                    individualService
                ).toBundle()
            )
    }

}
