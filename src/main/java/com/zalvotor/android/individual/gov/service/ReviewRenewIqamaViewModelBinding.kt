/*
 * Kodein binding that builds a ReviewRenewIqamaViewModel. On each invocation it resolves the
 * head-of-family Beneficiary and five further constructor arguments from the binding context.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.gov.service.renew_iqama.review.ReviewRenewIqamaViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ReviewRenewIqamaViewModelBinding : (NoArgBindingKodein<Any>) -> ReviewRenewIqamaViewModel {

    override fun invoke(bk: NoArgBindingKodein<Any>): ReviewRenewIqamaViewModel {
        val headOfFamily = bk.instance<Beneficiary>()
        // Untyped instance() calls infer their type from the matching constructor parameter.
        // Reordering arguments changes which bindings are looked up.
        return ReviewRenewIqamaViewModel(headOfFamily,
                bk.instance(),
                bk.instance<ErrorHandler>(),
                bk.instance<DateFormatter>(),
                bk.instance(),
                bk.instance<AppPreferences>())
    }
}
