/*
 * Shows the success screen after a travel permit is issued by reusing the shared success fragment
 * with a travel-permit view model that is built through the Kodein-supplied factory, and marks the
 * host activity's result as OK once the fragment is created.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.success

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TravelPermitIssuedSuccessFragment : ServiceSuccessFragment(){
    /**
     * The lookup runs on the first getViewModel call, not at construction. The cast throws
     * ClassCastException if this fragment is not KodeinAware.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.instance<ViewModelProvider.Factory>()
        )[TravelPermitIssuedViewModel::class.java]
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
