/*
 * A service-menu command that navigates from the invoking view to the absence registration screen.
 * It passes the person together with the ABSENT_REGISTRATION service, so the screen knows which
 * service it runs. The icon can be overridden but defaults to the absent register drawable.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.absence.RegisterAsAbsentActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class RegisterAsAbsentCommand(
    private val name: Resource,
    val icon: Int = R.drawable.ic_absent_register,
    private val person: PersonDetails
) :
    Command() {

    override fun icon(): Int = icon
    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(
            R.id.next_activity_register_as_absent,
            RegisterAsAbsentActivityArgs(person,IndividualService.ABSENT_REGISTRATION).toBundle()
        )
    }

    override fun name(): Resource = name
}
