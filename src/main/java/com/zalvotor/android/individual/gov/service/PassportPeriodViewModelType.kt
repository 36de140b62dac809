/*
 * Kodein type token for the AddPassportPeriodViewModel that PassportPeriodViewModelBinding
 * constructs.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import org.kodein.di.TypeReference

class PassportPeriodViewModelType : TypeReference<AddPassportPeriodViewModel>()
