/*
 * Creates a GetPassportBeneficiary use case from the PassportRepository that Kodein resolves
 * through PassportRepositoryInstanceType, not PassportRepositoryType.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.GetPassportBeneficiary

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetPassportBeneficiaryBinding : (NoArgBindingKodein<*>) -> GetPassportBeneficiary {
    /**
     * The repository is resolved on every call, so each new use case gets the container's current
     * binding.
     */
    override fun invoke(it: NoArgBindingKodein<*>) =
        GetPassportBeneficiary(it.dkodein.Instance<PassportRepository>(TT(PassportRepositoryInstanceType())))
}
