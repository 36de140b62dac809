/*
 * Pairs a passport summary, which may be null, with the new passport details.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.PassportsSummary

data class PassportUpdate(
  val personPassport: PassportsSummary?,
  val newPassportDetails: NewPassportDetails,
)
