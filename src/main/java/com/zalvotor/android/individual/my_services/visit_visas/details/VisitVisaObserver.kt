/*
 * Navigates to the extend visit visa step whenever a visa is posted. It finds the nav controller
 * from the given view and passes the visa with a null second argument.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.visit_visas.extend.ExtendVisitVisaActivityArgs

class VisitVisaObserver<T>(val view: View) : Observer<VisitVisa>{
    override fun onChanged(t: VisitVisa) {

        Navigation.findNavController(view).navigate(R.id.next_extend_visit_visa,
                ExtendVisitVisaActivityArgs(t, null).toBundle()
        )
    }
}
