package com.zalvotor.android.individual.gov.service.passport.issue.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Success screen of a passport issue, adult or minor. Its module comes from the issued
 * PassportTransaction (see InjectorProvider), which binds PassportIssuedViewModel from the
 * [PassportIssuedFragmentArgs].
 */
class PassportIssuedFragment : ServiceSuccessFragment() {

    private val passportIssuedViewModel: PassportIssuedViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(PassportIssuedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = passportIssuedViewModel
}
