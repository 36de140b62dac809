/*
 * Reuses the exit/re-entry visa details screen for extending a visa, restyling it once the parent
 * has built its view. The visa class and resource set are resolved lazily through Kodein, so both
 * must be bound in the fragment's injection scope before onViewCreated reads them. The visa class
 * decides which type label is shown and whether the parent's single or multiple mode is switched
 * on.
 */
package com.zalvotor.android.individual.gov.service.visa.extend.details

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details.AddVisaDetailsFragment
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zenrenex.common.widget.SectionView
import org.kodein.di.generic.instance

class ExtendVisaDetailsFragment : AddVisaDetailsFragment() {

    val visaClass: VisaClass by instance()
    val visaResources: VisaResources by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the parent's view setup is in place before the lines below hide, show and
        // retitle parts of it.
        super.onViewCreated(view, savedInstanceState)
        // The type is fixed by the injected visa class, so the user gets no choice and the radio
        // group is hidden.
        requireView().findViewById<RadioGroup>(R.id.visaTypeRadioGroup).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.extendVisaVisaInfo).visibility = View.VISIBLE
        requireView().findViewById<SectionView>(R.id.visaSectionView).setText(getString(R.string.visa_information))
        requireView().findViewById<TextView>(R.id.headerTitleTextView).text = getString(R.string.extend_visa)
        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(visaResources.subTitle)
        // Any class not named here leaves the type label unchanged and enables neither mode.
        when (visaClass) {
            VisaClass.SINGLE_EXIT_RE_ENTRY_VISA -> {
                requireView().findViewById<TextView>(R.id.visaTypeTextView).text = getString(R.string.single_exit_re_entry)
                this.enableSingleVisa()
            }
            VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA -> {
                requireView().findViewById<TextView>(R.id.visaTypeTextView).text = getString(R.string.multiple_exit_re_entry)
                this.enableMultipleVisa()
            }
            VisaClass.FINAL_EXIT_VISA -> {
                // A final exit visa class makes view creation throw, so this screen must only be
                // opened for the two exit/re-entry classes.
                throw IllegalArgumentException("Please provide correct visa class")
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
