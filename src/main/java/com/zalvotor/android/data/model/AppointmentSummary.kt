/*
 * Parcelable appointment summary whose permission checks all read eligibleActions, so the default
 * empty list makes every check false.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zalvotor.android.data.repository.appointment.Sector
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
class AppointmentSummary(
    val id: String,
    val referenceNumber: String,
    val date: Date?,
    var type: Sector,
    var prisonerId: String? = null,
    var eligibleActions: List<AppointmentEligibleAction> = emptyList()
) : Parcelable {

    private fun canView() = eligibleActions.contains(AppointmentEligibleAction.VIEW)

    fun canCancel() = eligibleActions.contains(AppointmentEligibleAction.CANCEL)

    fun canUpdate() = eligibleActions.contains(AppointmentEligibleAction.UPDATE)

    /**
     * True if update, cancel or view is granted; view has no public check of its own.
     */
    fun canProcessWithPublicServices() = canUpdate() || canCancel() || canView()
}
