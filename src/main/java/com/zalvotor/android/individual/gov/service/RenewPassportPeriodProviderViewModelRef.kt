/*
 * Kodein type reference capturing AddRenewPassportPeriodViewModel, so its binding can be resolved
 * by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.renew.add_details.AddRenewPassportPeriodViewModel
import org.kodein.di.TypeReference

class RenewPassportPeriodProviderViewModelRef :
    TypeReference<AddRenewPassportPeriodViewModel>()
