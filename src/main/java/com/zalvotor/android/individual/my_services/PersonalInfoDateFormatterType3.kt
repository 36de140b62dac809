/*
 * Captures DateFormatter as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class PersonalInfoDateFormatterType3 : TypeReference<DateFormatter>()
