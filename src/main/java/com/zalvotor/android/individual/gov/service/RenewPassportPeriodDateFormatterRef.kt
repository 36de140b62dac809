/*
 * Kodein type reference capturing DateFormatter for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class RenewPassportPeriodDateFormatterRef : TypeReference<DateFormatter>()
