/*
 * Kodein type key for DateFormatter, which has no type arguments.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class MyPassportDateFormatterType : TypeReference<DateFormatter>()
