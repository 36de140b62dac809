package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.DocumentReplacementData
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.create.time.DatesProvider
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

const val DOCUMENTS_REPLACEMENT = "documents_replacement"

/**
 * Bound as a singleton, so the appointment bucket and calendar type are read once, when
 * DatesProvider is first resolved; later changes to them are not seen.
 */
fun Kodein.Builder.bindDatesProvider() {
    bind<DatesProvider>() with singleton {
        val appointmentsRepository: AppointmentsRepository = instance()
        val configRepository: ConfigurationRepository = instance()
        val appPreferences: AppPreferences = instance()
        val documentsReplacement: DocumentReplacementData? =
                appointmentsRepository.getAppointmentBucket().documentsReplacementData

        // Any calendar type other than "gregorian" falls back to the Umm al-Qura calendar.
        val calendar = if (appPreferences.getCalendarType() == "gregorian") {
            Calendar.getInstance()
        } else {
            UmmalquraCalendar()
        }
        calendar.initializeCalendar()
        var datesProvider = DatesProvider(calendar, appPreferences.getLocale())

        // Appointments for a documents replacement start after the blocked days
        if (documentsReplacement != null) {
            // Shifts the same calendar forward, e.g. 3 blocked days moves the start from day 10 to
            // day 13; the earlier provider is then replaced.
            calendar.add(Calendar.DAY_OF_YEAR, configRepository.numberOfBlockedDaysForAppointment)
            datesProvider = DatesProvider(calendar, appPreferences.getLocale())
        }
        datesProvider
    }
}
