/*
 * Kodein type token used to resolve the DateFormatter dependency.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class DateFormatterType : TypeReference<DateFormatter>()
