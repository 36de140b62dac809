/*
 * Subclassing TypeReference keeps AppPreferences available as a runtime type for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class CalendarAppPreferencesType : TypeReference<AppPreferences>()
