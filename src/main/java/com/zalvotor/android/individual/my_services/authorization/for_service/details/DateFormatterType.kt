/*
 * Kodein type token for resolving the DateFormatter binding from the container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

internal class DateFormatterType : TypeReference<DateFormatter>() {
}
