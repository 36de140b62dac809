/*
 * Builds the navigation action that opens a violation's details from the dispute history, carrying
 * the violation id and two optional summaries. The companion factory wraps its arguments in
 * NextViolationDetails. Its arguments getter packs them into a new Bundle under fixed keys, and
 * actionId names the navigation action to follow. Equality and hashing cover all three fields, so
 * two directions built from equal arguments compare equal.
 */
package com.zalvotor.android.individual.vehicles.disputes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

class DisputesHistoryFragmentDirections {

    companion object {
        fun nextViolationDetails(
            violationId: String,
            violationSummary: TrafficViolationSummary?,
            disputeSummary: DisputeSummary?
        ): NavDirections = NextViolationDetails(
            violationId,
            violationSummary,
            disputeSummary
        )
    }

    class NextViolationDetails(
        val violationId: String,
        val violationSummary: TrafficViolationSummary?,
        val disputeSummary: DisputeSummary?
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("violationId", this.violationId)
            // The check is on the declared class, not on the value, so a null summary is still
            // stored through putParcelable or putSerializable; Parcelable wins when a class
            // implements both.
            if (Parcelable::class.java.isAssignableFrom(TrafficViolationSummary::class.java)) {
                result.putParcelable(
                    "violationSummary",
                    this.violationSummary as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    TrafficViolationSummary::class.java
                )
            ) {
                result.putSerializable(
                    "violationSummary",
                    this.violationSummary as Serializable?
                )
            } else {
                // Thrown every time arguments is read if the class implements neither interface,
                // whatever the field holds.
                throw
                UnsupportedOperationException(
                    TrafficViolationSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The same choice is made separately for the dispute summary, so the two summaries may
            // be stored by different Bundle methods.
            if (Parcelable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
                result.putParcelable(
                    "disputeSummary",
                    this.disputeSummary as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(DisputeSummary::class.java)) {
                result.putSerializable(
                    "disputeSummary",
                    this.disputeSummary as Serializable?
                )
            } else {
                throw UnsupportedOperationException(
                    DisputeSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override val actionId: Int get() = R.id.next_violation_details

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact runtime classes rather than using an is-check, so an instance of a
            // subclass never equals this class.
            if (other?.javaClass !== javaClass) return false

            other as NextViolationDetails

            if (violationId != other.violationId) return false
            if (violationSummary != other.violationSummary) return false
            if (disputeSummary != other.disputeSummary) return false

            return true
        }

        /**
         * Combines with the 31 multiplier, and a null summary adds 0; for example, an id hash of 5
         * with both summaries null gives (31*5+0)*31+0 = 4805.
         */
        override fun hashCode(): Int {
            var result = violationId.hashCode()
            result = 31 * result + (violationSummary?.hashCode() ?: 0)
            result = 31 * result + (disputeSummary?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NextViolationDetails(violationId=$violationId, violationSummary=$violationSummary, disputeSummary=$disputeSummary)"
        }
    }
}
