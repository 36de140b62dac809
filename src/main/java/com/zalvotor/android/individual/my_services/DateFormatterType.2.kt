package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve DateFormatter by its type.
 */
internal class DateFormatterType : TypeReference<DateFormatter>()
