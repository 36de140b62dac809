/*
 * Runtime type key used when binding AddPassportDetailsViewModel into the Kodein container.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel
import org.kodein.di.TypeReference

class PassportDetailsViewModelBindType :
    TypeReference<AddPassportDetailsViewModel>()
