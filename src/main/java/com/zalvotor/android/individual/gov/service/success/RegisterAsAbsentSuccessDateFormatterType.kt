/*
 * Type reference capturing DateFormatter for Kodein lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class RegisterAsAbsentSuccessDateFormatterType : TypeReference<DateFormatter>()
