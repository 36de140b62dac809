/*
 * Runtime type key for retrieving AddPassportDetailsViewModel, mirroring the bind-side key's type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel
import org.kodein.di.TypeReference

class PassportDetailsViewModelProviderType :
    TypeReference<AddPassportDetailsViewModel>()
