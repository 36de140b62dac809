/*
 * Sets up the beneficiary-details screen by reusing its parent's authorized-person form and then
 * changing it. It sets a new title and details text, hides the person section, and gives the ID
 * input a fixed top margin.
 */
package com.zalvotor.android.individual.my_services.taqdeer.beneficiary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.my_services.authorization.for_service.person.AddAuthorizedPersonFragment
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.SectionView

class AddBeneficiaryDetailsFragment : AddAuthorizedPersonFragment() {

    override val moreInformationFilter: TextLookUpCodes
        get() = TextLookUpCodes.TEXT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first, so the parent's view setup is finished before this method rewrites those
        // views.
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.taqdeer)
        requireView().findViewById<TextView>(R.id.detailsTextView).text =
            getString(R.string.provide_beneficiary_information)
        // The section is GONE, so it takes no space. The ID input then gets a top margin of
        // margin_16, which getDimensionPixelSize returns as whole pixels.
        requireView().findViewById<SectionView>(R.id.authorizedPersonSectionView).visibility = View.GONE
        (requireView().findViewById<CustomTextInputLayout>(R.id.authorizedPersonIdTextInputLayout)
            .layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            resources.getDimensionPixelSize(R.dimen.margin_16)
    }

}
