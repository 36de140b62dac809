/*
 * A service-menu command that opens the final exit visa screen through the invoking view's
 * navigation controller. Its argument bundle carries the person twice, once converted to a
 * beneficiary and once unchanged. It also carries a VisaDetails fixed to the final exit visa
 * class, so the target screen gets the visa type without the user choosing it.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.final_exit.IssueFinalExitVisaActivityArgs
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssueFinalVisaCommand(
    private val name: Resource,
    private val icon: Int = R.drawable.ic_service_visa,
    private val person: PersonDetails
) :
    Command() {

    override fun icon(): Int = icon
    override fun invoke(view: View) {
        // The let block only renames the non-null property, so its body runs on every invocation.
        person.let { person ->
            Navigation.findNavController(view).navigate(
                R.id.next_issue_final_exit_visa,
                IssueFinalExitVisaActivityArgs(
                    person.toBeneficiary(),
                    person,
                    VisaDetails(VisaClass.FINAL_EXIT_VISA)
                ).toBundle()
            )
        }
    }

    override fun name(): Resource = name
}
