/*
 * Kodein type token naming DateFormatter for type-keyed binding lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TypeReference

class Binding10Type9 : TypeReference<DateFormatter>()
