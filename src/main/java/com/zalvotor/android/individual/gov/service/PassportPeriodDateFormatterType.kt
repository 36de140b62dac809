/*
 * Type token resolved as the dateFormatter for AddPassportPeriodViewModel.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class PassportPeriodDateFormatterType : TypeReference<DateFormatter>()
