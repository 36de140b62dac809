/*
 * Builds the navigation action from the review screen to the more-information screen. nextMoreInfo
 * wraps a MoreInformation in a private NavDirections with actionId R.id.next_more_info, whose
 * arguments hold it under "moreInformation".
 */
package com.zalvotor.android.individual.my_services.missing_documents.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

/**
 * The constructor is private; callers get directions only through nextMoreInfo.
 */
class ReviewMissingDocumentFragmentDirections private constructor() {
  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    @Suppress("CAST_NEVER_SUCCEEDS")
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
  }

  companion object {
    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(moreInformation)
  }
}
