/*
 * Kodein type token for resolving a DateFormatter through TT lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class RegisterNewBornSuccessDateFormatterType : TypeReference<DateFormatter>()
