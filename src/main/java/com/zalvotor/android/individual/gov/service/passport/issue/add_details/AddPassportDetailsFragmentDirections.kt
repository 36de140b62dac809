/*
 * Builds the two navigation actions that leave the passport-details screen. One passes an
 * IssuePassportData on to the next step, and the other passes a MoreInformation to an information
 * screen. Callers only use the companion factories, which hide the private data classes. Each
 * action pairs a fixed action id with a Bundle that is built on every read of arguments. The
 * argument is stored as Parcelable first, then as Serializable, and the choice is made by checking
 * its class at run time.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AddPassportDetailsFragmentDirections private constructor() {
  /**
   * Bound to R.id.next. The Bundle key "issuePassportData" must match the key that the receiving
   * screen reads back, as AddPassportPeriodFragmentArgs.fromBundle does.
   */
  private data class AddPassportDetailsNext(
    val issuePassportData: IssuePassportData
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    /**
     * Each access returns a new Bundle, so changing one returned Bundle has no effect on later
     * reads. A type that implements both interfaces is written with putParcelable. A type that
     * implements neither throws UnsupportedOperationException when arguments is read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
        result.putParcelable("issuePassportData", this.issuePassportData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
        result.putSerializable("issuePassportData", this.issuePassportData as Serializable)
      } else {
        throw UnsupportedOperationException(IssuePassportData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * The text starts with "Next" rather than the class name, while equality still compares the
     * wrapped data.
     */
    override fun toString(): String = "Next(issuePassportData=$issuePassportData)"
  }

  /**
   * Follows the same storage rule as the action above, but uses R.id.next_more_info and the key
   * "moreInformation".
   */
  private data class AddPassportDetailsNextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        throw UnsupportedOperationException(MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "NextMoreInfo(moreInformation=$moreInformation)"
  }

  /**
   * The factories return the NavDirections interface. Because the implementations are data
   * classes, two calls with equal arguments give equal directions.
   */
  companion object {
    fun next(issuePassportData: IssuePassportData): NavDirections =
        AddPassportDetailsNext(issuePassportData)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        AddPassportDetailsNextMoreInfo(moreInformation)
  }
}
