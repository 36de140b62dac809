/*
 * Kodein type key for DateFormatter, the same type that DateFormatterType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class RequestDetailsDateFormatterType : TypeReference<DateFormatter>()
