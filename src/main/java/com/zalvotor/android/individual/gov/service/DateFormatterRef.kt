/*
 * Kodein type reference that carries the DateFormatter type for lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DateFormatterRef : TypeReference<DateFormatter>()
