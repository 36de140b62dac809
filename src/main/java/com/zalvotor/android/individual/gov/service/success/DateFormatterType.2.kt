package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

/**
 * Type token for the DateFormatter that the success view model receives.
 */
class DateFormatterType : TypeReference<DateFormatter>()
