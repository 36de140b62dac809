/*
 * Gson models for appointment booking data: services with the documents they need, regions,
 * branches, and schedules with hourly slots. Each list type wraps its items under its own JSON
 * key. Items nest as the data does, so a service holds its documents and a schedule holds its
 * slots. All types extend one sealed class, so a when over AppointmentRequirements can list every
 * case exhaustively.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Empty and sealed, it only groups the models below. Each subclass is a plain class rather than a
 * data class, so two instances are equal only by reference.
 */
sealed class AppointmentRequirements {
    /**
     * Holds the list found under appointmentsServiceSummaryModel, or null when Gson finds no such
     * key.
     */
    class ServiceListResponse(@SerializedName("appointmentsServiceSummaryModel") val services: List<ServiceResponse>?) : AppointmentRequirements()
    /**
     * The id is declared non-null while name and documents may be null. Documents come inline as
     * DocumentResponse items.
     */
    class ServiceResponse(@SerializedName("id") val id: String,
                          @SerializedName("serviceName") val name: LocalizedValueResponse?,
                          @SerializedName("documentsList") val documents: List<DocumentResponse>?) : AppointmentRequirements()

    /**
     * Uses the same DocumentResponse items as ServiceResponse, read from a different JSON key.
     */
    class DocumentListResponse(@SerializedName("appointmentsServiceDocumentSummaryModel") val documents: List<DocumentResponse>?) : AppointmentRequirements()
    /**
     * Only the localized document name is read.
     */
    class DocumentResponse(@SerializedName("documentName") val name: LocalizedValueResponse?) : AppointmentRequirements()

    class RegionSummaryListResponse(@SerializedName("appointmentsRegionSummaryModel") val regions: List<RegionSummaryResponse>?) : AppointmentRequirements()
    /**
     * A region summary is just an id and a nullable localized name.
     */
    class RegionSummaryResponse(@SerializedName("id") val id: String,
                                @SerializedName("regionName") val name: LocalizedValueResponse?) : AppointmentRequirements()

    class BranchSummaryListResponse(@SerializedName("appointmentsRegionBranchSummaryModel") val branches: List<BranchSummaryResponse>?) : AppointmentRequirements()
    /**
     * The summary gives only the branch id, the branch name and the city name. BranchResponse adds
     * the region and city ids, the address and the coordinates.
     */
    class BranchSummaryResponse(@SerializedName("branchId") val id: String,
                                @SerializedName("branchName") val name: LocalizedValueResponse?,
                                @SerializedName("cityName") val city: LocalizedValueResponse?) : AppointmentRequirements()

    /**
     * Full branch details: region and city ids next to their localized names, a plain address
     * string and map coordinates, which all may be null except the ids.
     */
    class BranchResponse(@SerializedName("branchId") val id: String,
                         @SerializedName("branchName") val name: LocalizedValueResponse?,
                         @SerializedName("regionId") val regionId: String,
                         @SerializedName("regionName") val regionName: LocalizedValueResponse?,
                         @SerializedName("cityId") val cityId: String,
                         @SerializedName("cityName") val cityName: LocalizedValueResponse?,
                         @SerializedName("address") val address: String?,
                         @SerializedName("mapCoordinates") val mapCoordinates: MapCoordinatesResponse?) : AppointmentRequirements()

    class ScheduleListResponse(@SerializedName("appointmentsRegionBranchScheduleSummaryModel") val schedules: List<ScheduleResponse>?) : AppointmentRequirements()
    /**
     * Each schedule is one date, as a DualDateResponse, holding its hour slots.
     */
    class ScheduleResponse(@SerializedName("scheduleId") val id: String,
                           @SerializedName("scheduleDate") val date: DualDateResponse?,
                           @SerializedName("scheduleHourSlots") val slots: List<SlotResponse>?) : AppointmentRequirements()

    /**
     * Every slot field is nullable, including isAvailable, so a missing flag reads as null rather
     * than false.
     */
    class SlotResponse(@SerializedName("id") val id: String?,
                       @SerializedName("scheduleHour") val hour: String?,
                       @SerializedName("isAvailable") val isAvailable: Boolean?) : AppointmentRequirements()
}
