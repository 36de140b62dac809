/*
 * Type key that lets Kodein bind and look up a DateFormatter.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DateFormatterType : TypeReference<DateFormatter>()
