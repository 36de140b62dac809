package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

// Provides the passport data passed to the fragment through its navigation arguments.
class RenewPassportSelectBranchArgsProvider(
    private val args: RenewPassportSelectBranchFragmentArgs
) : (NoArgBindingKodein<*>) -> RenewPassportData {

    /**
     * The receiver is ignored. Every call returns the data from the args captured at construction,
     * never anything from the container.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): RenewPassportData {
        return args.renewPassportData
    }
}
