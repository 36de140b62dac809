/*
 * Constructs AddPassportPeriodViewModel by resolving each of its six dependencies from the Kodein
 * container. Every lookup is untagged and uses one of the passport period type tokens.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PassportPeriodViewModelBinding : (NoArgBindingKodein<*>) -> AddPassportPeriodViewModel {

    override fun invoke(p: NoArgBindingKodein<*>) = AddPassportPeriodViewModel(
        getUserDetailedUseCase = p.dkodein.Instance(TT(PassportPeriodUserDetailedAsyncType()), null),
        getPassportBeneficiaryUseCase = p.dkodein.Instance(TT(PassportPeriodBeneficiaryAsyncType()), null),
        issuePassportData = p.dkodein.Instance(TT(PassportPeriodViewModelDataType()), null),
        errorHandler = p.dkodein.Instance(TT(PassportPeriodErrorHandlerType()), null),
        dateFormatter = p.dkodein.Instance(TT(PassportPeriodDateFormatterType()), null),
        appPreferences = p.dkodein.Instance(TT(PassportPeriodAppPreferencesType()), null)
    )
}
