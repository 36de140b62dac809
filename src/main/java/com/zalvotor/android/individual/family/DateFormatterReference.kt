/*
 * Subclasses TypeReference so Kodein can recover DateFormatter as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DateFormatterReference : TypeReference<DateFormatter>()
