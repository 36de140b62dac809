/*
 * Shows the success screen after a request is accepted or rejected, reusing the shared success
 * fragment. It hands the base class a view model built from the injected factory, and the base
 * class reads its texts and items through getViewModel. The view model is created lazily, on the
 * first getViewModel call. The toolbar's navigation icon behaves like the back button.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class QabulRequestSuccessFragment : ServiceSuccessFragment() {

    // View model built through the ViewModelProvider.Factory injected by Kodein
    private val qabulViewModel: QabulRequestSuccessViewModel by lazy {
        // This fragment is cast to KodeinAware, so it must implement that interface, or the first
        // access throws ClassCastException.
        val fragment = this
        ViewModelProviders.of(
            fragment,
            (fragment as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(QabulRequestSuccessViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return qabulViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain R.id.toolbar, because the listener is set on the result without
        // a null check.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
    }
}
