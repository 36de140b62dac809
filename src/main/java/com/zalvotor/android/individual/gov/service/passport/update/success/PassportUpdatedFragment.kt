/*
 * Shows the passport-update success screen by handing the shared success fragment a view model
 * built for passport transactions.
 */
package com.zalvotor.android.individual.gov.service.passport.update.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class PassportUpdatedFragment : ServiceSuccessFragment() {

    // View model built by the injected ViewModelProvider.Factory
    private val passportUpdatedViewModel: PassportUpdatedViewModel by lazy {
        // The factory is looked up in Kodein by type with no tag, so the fragment must be
        // KodeinAware at runtime or the cast throws; the view model is scoped to this fragment and
        // built on first use.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(PassportUpdatedViewModel::class.java)
    }

    /**
     * Reading this property triggers the lazy creation above.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = passportUpdatedViewModel
}
