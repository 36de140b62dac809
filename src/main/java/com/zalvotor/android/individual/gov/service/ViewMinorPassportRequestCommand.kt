/*
 * A command that opens the minor passport request screen, passing the person unchanged as its only
 * navigation argument. It needs the clicked view to sit inside a navigation host, because
 * findNavController throws otherwise.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.minor_request.ViewMinorPassportRequestActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class ViewMinorPassportRequestCommand(
    private val name: Resource,
    private val person: PersonDetails,
) : Command() {
    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_passport_request

    override fun invoke(view: View) {
        val navController = Navigation.findNavController(view)

        navController.navigate(
            R.id.next_activity_view_minor_passport_request,
            ViewMinorPassportRequestActivityArgs(person).toBundle()
        )
    }
}
