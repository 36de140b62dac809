/*
 * Builds the three navigation actions that leave the passport-period screen. They continue with
 * the updated IssuePassportData, open an image preview from a title and a path, or open an
 * information screen with a MoreInformation. Callers use the companion factories, and the private
 * data classes supply the action id and the Bundle. The two object arguments are stored as
 * Parcelable first and Serializable second, and throw if their type implements neither interface.
 * The image preview stores two plain strings.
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
class AddPassportPeriodFragmentDirections private constructor() {
  /**
   * Uses the same action id, R.id.next, as the details screen's action. The navigation controller
   * resolves the id from the current destination.
   */
  private data class AddPassportPeriodNext(
    val issuePassportData: IssuePassportData
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    /**
     * A new Bundle is built on each read. The key "issuePassportData" is the one
     * AddPassportPeriodFragmentArgs reads back.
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

    override fun toString(): String = "Next(issuePassportData=$issuePassportData)"
  }

  /**
   * No type check is needed here, because both values are Strings that go straight into the
   * Bundle.
   */
  private data class AddPassportPeriodNextImagePreview(
    val title: String,
    val imagePath: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_image_preview

    /**
     * For example, a title of "Photo" and a path of "/a/b.jpg" give a Bundle holding title="Photo"
     * and imagePath="/a/b.jpg". The receiving screen must read these exact keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("imagePath", this.imagePath)
      return result
    }

    /**
     * The text starts with the short action name rather than the class name.
     */
    override fun toString(): String = "NextImagePreview(title=$title, imagePath=$imagePath)"
  }

  /**
   * Bound to R.id.next_more_info and stored under the key "moreInformation". It follows the same
   * Parcelable-then-Serializable rule as the action above.
   */
  private data class AddPassportPeriodNextMoreInfo(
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
   * The factories expose only the NavDirections interface, so callers cannot depend on the private
   * action classes.
   */
  companion object {
    fun next(issuePassportData: IssuePassportData): NavDirections =
        AddPassportPeriodNext(issuePassportData)

    fun nextImagePreview(title: String, imagePath: String): NavDirections =
        AddPassportPeriodNextImagePreview(title, imagePath)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        AddPassportPeriodNextMoreInfo(moreInformation)
  }
}
