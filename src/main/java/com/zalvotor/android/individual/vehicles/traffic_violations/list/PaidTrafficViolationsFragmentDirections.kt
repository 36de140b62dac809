/*
 * Navigation directions from the paid-violations list to the next_details destination. NextDetails
 * pairs that action id with a Bundle of arguments. The companion's nextDetails is the only way to
 * get one, because the private constructor blocks direct creation, and it returns the value as a
 * plain NavDirections.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

class PaidTrafficViolationsFragmentDirections private constructor() {
  data class NextDetails(
    val violationId: String,
    val violationSummary: TrafficViolationSummary?,
    val disputeSummary: DisputeSummary?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_details

    /**
     * A new Bundle is built on each read. violationId goes in as a string. Each summary is stored
     * as a Parcelable if its class implements Parcelable, otherwise as a Serializable. A class
     * that implements neither makes reading arguments throw UnsupportedOperationException. A null
     * summary is stored as null under its key, so the receiver sees the key with no value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("violationId", this.violationId)
      if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putParcelable("violationSummary", this.violationSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
        result.putSerializable("violationSummary", this.violationSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(TrafficViolationSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Same class-based choice as for violationSummary; the check is on the declared class, not
      // on the runtime value, so it gives the same result even when disputeSummary is null.
      if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putParcelable("disputeSummary", this.disputeSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
        result.putSerializable("disputeSummary", this.disputeSummary as Serializable?)
      } else {
        throw UnsupportedOperationException(DisputeSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
  }
}
