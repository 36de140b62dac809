/*
 * Builds NavDirections for the two navigation actions that leave the review screen. The
 * companion's next and nextMoreInfo functions wrap their arguments in private data classes, and
 * each of those pairs an action id with a Bundle that is rebuilt on every read of arguments.
 * Unlike the args class, a model class that implements neither Parcelable nor Serializable throws
 * UnsupportedOperationException here, and the values are non-null.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

public class ReviewIssueIqamaFragmentDirections private constructor() {
  private data class Next(
    public val personId: String,
    public val transaction: Transaction
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("personId", this.personId)
      // For example, a Parcelable Transaction goes to putParcelable; the Serializable branch is
      // reached only when Transaction is not Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putParcelable("transaction", this.transaction)
      } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(Transaction::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextMoreInfo(
    public val moreInformation: MoreInformation
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_more_info

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        throw UnsupportedOperationException(MoreInformation::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * personId defaults to a single space, so a caller that passes only a transaction still
     * supplies a non-null id under the "personId" key.
     */
    public fun next(personId: String = " ", transaction: Transaction): NavDirections = Next(personId, transaction)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections = NextMoreInfo(moreInformation)
  }
}
