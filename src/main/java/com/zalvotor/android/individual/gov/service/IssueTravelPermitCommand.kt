/*
 * A service-menu command that navigates from the invoking view to the travel permit issuance
 * screen and hands over the person unchanged as its argument bundle. Its name and icon come from
 * the constructor, and the icon defaults to the passport services drawable.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.issue.IssueTravelPermitActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class IssueTravelPermitCommand(
    private val name: Resource,
    val icon:Int = R.drawable.ic_passport_services,
    private val person: PersonDetails
) : Command() {
    override fun icon(): Int {
        return icon
    }

    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(R.id.next_issue_travel_permit,
                IssueTravelPermitActivityArgs(person).toBundle())
    }

    override fun name(): Resource {
        return name
    }


}
