/*
 * Parcelable appointment that reshapes itself for other uses: a merged document list across
 * services, a booking bucket rebuilt from the stored branch, schedule and slot ids, and a one-hour
 * calendar event whose location comes from branch names, plus postal code and country when the map
 * coordinates resolve to an address.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.R
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.data.geocoder.EvdaraGeocoder
import com.zenrenex.data.model.LocalizedValue
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class Appointment(
    val summary: AppointmentSummary?,
    val barcode: String,
    val userId: String,
    val fullName: LocalizedValue?,
    val branchDetails: AppointmentBranch?,
    val services: List<AppointmentService>,
    val transactionCount: Int,
    val scheduleId: String,
    val timeSlotId: String
) : Parcelable {

    /**
     * String resource for the event title: passports only for the PASSPORT sector, civil affairs
     * otherwise, including when summary is null.
     */
    private val title: Int get() = if (summary?.type == Sector.PASSPORT) R.string.passports else R.string.civil_affairs

    /**
     * Collects every service's documents in service order; distinct then keeps the first of each
     * equal document.
     */
    fun getDistinctDocumentsList(): List<AppointmentDocument> {
        val list: MutableList<AppointmentDocument> = mutableListOf()
        services.forEach { list.addAll(it.documents) }
        return list.distinct()
    }

    fun getMapCoordinates() = branchDetails?.mapCoordinates

    /**
     * Missing branch details become empty ids and names, and a missing date becomes the current
     * time; slots start empty.
     */
    fun toBucket(hour: String = "") = AppointmentBucket(
        services = services,
        region = AppointmentRegion(
            id = branchDetails?.regionId ?: "",
            regionName = branchDetails?.regionName ?: LocalizedValue("", "")
        ),
        city = AppointmentCity(
            cityId = branchDetails?.cityId,
            city = branchDetails?.cityName ?: LocalizedValue("", "")
        ),
        branchSummary = AppointmentBranchSummary(
            id = branchDetails?.id ?: "",
            name = branchDetails?.name ?: LocalizedValue("", ""),
            city = branchDetails?.cityName ?: LocalizedValue("", "")
        ),
        schedule = AppointmentSchedule(
            id = scheduleId,
            date = summary?.date ?: Date(),
            slots = emptyList()
        ),
        timeSlot = AppointmentSlot(
            id = timeSlotId,
            hour = hour
        ),
        transactionCount = transactionCount
    )

    fun toCalendarEvent(geocoder: EvdaraGeocoder, language: String): CalendarEvent {
        val address = getMapCoordinates()?.getAddress(geocoder)
        var location = ""
        // With no summary date the event starts at epoch zero, and the end is always 3,600,000 ms
        // later.
        val eventStart = summary?.date?.time ?: 0L
        val eventEnd = eventStart + 60 * 60 * 1000 // + hour
        // A resolved address adds postal code and country after region and city, so region R, city
        // C and country X give "R, C, X"; without one only "R, C" is built.
        if (address != null) {
            if (branchDetails?.regionName != null) location += "${branchDetails?.regionName?.getValue(language)}, "
            if (branchDetails?.cityName != null) location += "${branchDetails?.cityName?.getValue(language)}, "
            if (address.postalCode != null) location += "${address.postalCode}, "
            if (address.countryName != null) location += address.countryName
        } else {
            if (branchDetails?.regionName != null) location += "${branchDetails?.regionName?.getValue(language)}, "
            if (branchDetails?.cityName != null) location += "${branchDetails?.cityName?.getValue(language)}"
        }
        return CalendarEvent(summary?.id ?: "", title, eventStart, eventEnd, location)
    }
}
