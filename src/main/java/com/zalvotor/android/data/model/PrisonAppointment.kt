/*
 * Parcelable prison appointment that can turn itself into a one-hour calendar event.
 * toCalendarEvent takes the map coordinates from the location detail, passes the geocoder to
 * getAddress, and builds the event location from the prison fields, adding postal code and country
 * only when an address comes back.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import com.zenrenex.data.geocoder.EvdaraGeocoder
import com.zenrenex.data.model.LocalizedValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrisonAppointment(val appointmentSummaryModel: AppointmentSummary?,
                             val barcode: String,
                             val prisonerSummary: PrisonerSummary?,
                             val visitorId: String,
                             val visitorName: LocalizedValue?,
                             val locationDetail: PrisonerAppointmentLocationDetail?): Parcelable {

    fun getMapCoordinates(): MapCoordinates? {
        return locationDetail?.mapCoordinates
    }

    fun toCalendarEvent(geocoder: EvdaraGeocoder): CalendarEvent {
        // A missing summary or date gives 0, so the event starts at epoch millisecond zero.
        val firstDate: Long = appointmentSummaryModel?.date?.time ?: 0
        var eventLocation = ""
        val place = getMapCoordinates()?.getAddress(geocoder)
        // Each present part is followed by ", " except the country, which closes the string.
        if (place != null) {
            if (prisonerSummary?.prisonName != null) eventLocation += "${prisonerSummary.prisonName}, "
            if (prisonerSummary?.prisonCity != null) eventLocation += "${prisonerSummary.prisonCity}, "
            if (place.postalCode != null) eventLocation += "${place.postalCode}, "
            if (place.countryName != null) eventLocation += "${place.countryName}"
        } else {
            // Without a resolved address only the prison name and city are used; with both present
            // this gives "name, city".
            if (prisonerSummary?.prisonName != null) eventLocation +="${prisonerSummary.prisonName}, "
            if (prisonerSummary?.prisonCity != null) eventLocation +="${prisonerSummary.prisonCity}"
        }
        // The end time adds 1000 * 60 * 60 = 3,600,000 ms, one hour after the start; a missing
        // summary id becomes an empty string.
        return CalendarEvent(
                appointmentSummaryModel?.id ?: "",
                R.string.prison_visit,
                firstDate,
                firstDate + 1000 * 60 * 60,
                eventLocation
        )
    }
}
