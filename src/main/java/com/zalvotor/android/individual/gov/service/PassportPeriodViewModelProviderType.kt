/*
 * Kodein type token for AddPassportPeriodViewModel in the provider-named set of passport period
 * tokens.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import org.kodein.di.TypeReference

class PassportPeriodViewModelProviderType : TypeReference<AddPassportPeriodViewModel>()
