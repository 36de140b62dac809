/*
 * Parcelable holder for the choices gathered across the appointment steps, with each step's value
 * defaulting to empty or null until set. Only prisonAppointmentData is a var, so it can be set
 * after construction.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AppointmentBucket
 * Bucket holding the values collected across the Appointment Flow
 */
@Parcelize
data class AppointmentBucket(
    val services: List<AppointmentService> = emptyList(),
    val region: AppointmentRegion? = null,
    val city: AppointmentCity? = null,
    val branchSummary: AppointmentBranchSummary? = null,
    val schedule: AppointmentSchedule? = null // appointment date
    , val timeSlot: AppointmentSlot? = null
    , val regionServiceToken: String = ""
    , val transactionCount: Int = 0
    , val documentsReplacementData: DocumentReplacementData? = null
    , val appointmentDate: String? = null,
    // used when prison required ( conditional )
    var prisonAppointmentData: PrisonAppointmentData? = null
) : Parcelable {
    fun getDistinctDocumentsList(): List<AppointmentDocument> {
        // Services whose documents are null are skipped, the lists are joined in service order,
        // and distinct() keeps the first of equal entries. For example, services listing [A, B]
        // and [B] give [A, B].
        return services.mapNotNull { it.documents }
            .fold(mutableListOf<AppointmentDocument>()) { documentsList, documents ->
                documentsList.also { it.addAll(documents) }
            }.distinct()
    }
}
