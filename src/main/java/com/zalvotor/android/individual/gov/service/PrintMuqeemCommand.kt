/*
 * A service-menu command that navigates from the invoking view to the Muqeem print screen. Unlike
 * the commands that fix their service, it takes the IndividualService from its caller and passes
 * it with the person as the screen's arguments. So whoever builds the command chooses which
 * service is printed.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.muqeem_print.MuqeemPrintActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class PrintMuqeemCommand(
    private val name: Resource,
    private val person: PersonDetails,
    private val individualService: IndividualService
) :
    Command() {
    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(
            R.id.next_activity_muqeem_print,
            MuqeemPrintActivityArgs(individualService, person)
                .toBundle()
        )
    }

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_muqeem_print
}
