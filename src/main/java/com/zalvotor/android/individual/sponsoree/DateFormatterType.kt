/*
 * Captures DateFormatter as a runtime type token for Kodein binding lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.date.DateFormatter

import org.kodein.di.TypeReference

class DateFormatterType : TypeReference<DateFormatter>() {}
