/*
 * Captures DateFormatter as a Kodein type token for instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DrivingLicenseDateFormatterTypeRef : TypeReference<DateFormatter>()
