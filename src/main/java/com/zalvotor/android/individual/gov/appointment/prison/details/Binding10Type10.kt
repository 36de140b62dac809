/*
 * Kodein type token naming AppPreferences, for type-keyed lookup of its binding.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class Binding10Type10 : TypeReference<AppPreferences>()
