/*
 * Kodein type reference capturing RenewPassportSelectBranchViewModel, so its binding can be
 * resolved by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchViewModel
import org.kodein.di.TypeReference

class RenewPassportSelectBranchViewModelRef :
    TypeReference<RenewPassportSelectBranchViewModel>()
