/*
 * A service-menu command that opens the passport delivery form print screen for a person. It
 * passes the person, the minor flag from the constructor and a beneficiary type through the
 * invoking view's navigation controller.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryFormActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class PrintPassportFormCommand(
    private val name: Resource,
    private val person: PersonDetails,
    private val isMinor: Boolean
) :
    Command() {
    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(
            R.id.next_print_delivery_form,
            PrintDeliveryFormActivityArgs(
                    person,
                    isMinor,
                    BeneficiaryType.DEPENDANT
                )
                .toBundle()
        )
    }

    override fun name(): Resource = name
    override fun icon(): Int = R.drawable.ic_muqeem_print
}
