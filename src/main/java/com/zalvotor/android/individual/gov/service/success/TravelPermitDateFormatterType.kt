/*
 * Kodein type token naming DateFormatter through a subclass of TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class TravelPermitDateFormatterType : TypeReference<DateFormatter>()
