package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

/**
 * Key for the DateFormatter given to TravellingRecordsViewModel.
 */
class DateFormatterType : TypeReference<DateFormatter>()
