/*
 * Captures DateFormatter as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DateFormatterType : TypeReference<DateFormatter>()
