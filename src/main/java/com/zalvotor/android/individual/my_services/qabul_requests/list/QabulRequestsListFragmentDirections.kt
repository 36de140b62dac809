/*
 * Builds the navigation actions that leave the request list screen. Each companion factory wraps
 * its argument in an action object. The action's actionId names a fixed destination, and its
 * arguments getter builds a new Bundle on every read. The review and details actions pass the
 * request id under the key requestId. The more-info action passes a MoreInformation object under
 * the key moreInformation.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

/**
 * The private constructor means callers reach the actions only through the companion factories.
 */
class QabulRequestsListFragmentDirections private constructor() {
  companion object {
    fun nextReview(requestId: String): NavDirections = NextReviewAction(requestId)

    fun nextDetails(requestId: String): NavDirections = NextDetailsAction(requestId)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfoAction(moreInformation)
  }

  data class NextReviewAction(
    val requestId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_review

    /**
     * A fresh Bundle is built on each access, so changes made to a returned Bundle do not carry
     * over to the next read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestId", this.requestId)
      return result
    }

    override fun toString(): String = "NextReview(requestId=" + requestId + ")"
  }

  data class NextDetailsAction(
    val requestId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("requestId", this.requestId)
      return result
    }

    override fun toString(): String = "NextDetails(requestId=" + requestId + ")"
  }

  data class NextMoreInfoAction(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the MoreInformation class, not on the instance, so every call takes the
      // same branch. Parcelable wins if the class implements both interfaces. If it implements
      // neither, reading arguments throws UnsupportedOperationException.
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

    override fun toString(): String = "NextMoreInfo(moreInformation=" + moreInformation + ")"
  }
}
