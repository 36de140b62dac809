package com.zalvotor.android.individual.my_services.visit_visas.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.visit_visas.details.VisitVisaDetailsFragmentArgs

/**
 * Navigates to the visit visa details screen for each emitted [VisitVisaSummary].
 *
 * @param view The [View] used for navigation.
 */
class VisitVisaDetailsObserver(private val view: View) : Observer<VisitVisaSummary> {

    /**
     * Every emission triggers one navigation; only summary.borderId reaches the details screen,
     * packed by its generated arguments class.
     */
    override fun onChanged(summary: VisitVisaSummary) {
        Navigation.findNavController(view).navigate(
            R.id.next_fragment_visit_visa_details,
            VisitVisaDetailsFragmentArgs(summary.borderId).toBundle()
        )
    }
}
