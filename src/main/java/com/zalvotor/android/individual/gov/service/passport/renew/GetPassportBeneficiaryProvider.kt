/*
 * Builds GetPassportBeneficiary for Kodein from the PassportRepository that the container
 * resolves.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.gov.service.passport.issue.usecase.GetPassportBeneficiary
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetPassportBeneficiaryProvider : (NoArgBindingKodein<*>) -> GetPassportBeneficiary {
    /**
     * Each call resolves the untagged PassportRepository binding, because the tag is null, so a
     * missing binding fails here at construction time.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): GetPassportBeneficiary =
        GetPassportBeneficiary(kodein.dkodein.Instance(TT(PassportRepositoryType()), null))
}
