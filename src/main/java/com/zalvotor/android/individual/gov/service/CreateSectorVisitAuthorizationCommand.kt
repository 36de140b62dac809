/*
 * Navigates directly to the sector visit authorizations destination by action id, with no
 * arguments and no precondition check.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class CreateSectorVisitAuthorizationCommand(
    private val name: Resource,
) : Command() {

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_transactions

    override fun invoke(view: View) {
        // The view must sit inside a navigation host, or findNavController throws.
        Navigation.findNavController(view)
            .navigate(R.id.next_sector_visit_authorizations)
    }

}
