/*
 * Builds the navigation directions for leaving the unpaid traffic violations screen. One
 * destination takes a violation id and two optional summaries packed into a Bundle, and the other
 * takes no arguments. Callers use the companion factories, which return NavDirections whose
 * actionId and arguments the navigation controller reads when it navigates.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

class UnPaidTrafficViolationsFragmentDirections private constructor() {
  data class NextDetails(
    val violationId: String,
    val violationSummary: TrafficViolationSummary?,
    val disputeSummary: DisputeSummary?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_details

    /**
     * A new Bundle is built on every read. Each summary class is tested for Parcelable first, then
     * Serializable. A null summary is still stored under its key as null. A class that implements
     * neither throws UnsupportedOperationException rather than silently dropping the argument.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("violationId", this.violationId)
      // The test is on the declared class, not on the runtime value, so every instance takes the
      // same branch.
      if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putParcelable("violationSummary", this.violationSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putSerializable("violationSummary", this.violationSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(TrafficViolationSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putParcelable("disputeSummary", this.disputeSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putSerializable("disputeSummary", this.disputeSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(DisputeSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextDetails(
      violationId: String,
      violationSummary: TrafficViolationSummary?,
      disputeSummary: DisputeSummary?
    ): NavDirections = NextDetails(violationId, violationSummary, disputeSummary)

    fun nextPaidViolations(): NavDirections =
        ActionOnlyNavDirections(R.id.next_paid_violations)
  }
}
