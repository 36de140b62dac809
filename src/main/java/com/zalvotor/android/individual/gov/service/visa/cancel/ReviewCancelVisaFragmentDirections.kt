/*
 * Builds the navigation actions that leave the visa-cancellation review screen. Each companion
 * factory wraps its argument in a private NavDirections holder, whose arguments getter packs the
 * argument into a new Bundle and whose actionId names the action. The private constructor and the
 * private holder classes mean that next and nextMoreInfo are the only way to create these
 * directions.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class ReviewCancelVisaFragmentDirections private constructor() {
  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    /**
     * A new Bundle is built on each read. Parcelable takes precedence over Serializable, and a
     * type that is neither throws only here, when navigation reads the arguments, not when the
     * holder is created.
     */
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

    override val actionId: Int get() = R.id.next_more_info
  }

  private data class Next(
    val transaction: Transaction
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(Transaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int get() = R.id.next
  }

  companion object {
    /**
     * The return type is NavDirections because Next is private. The Transaction goes into a Bundle
     * only when a navigator reads arguments.
     */
    fun next(transaction: Transaction): NavDirections = Next(transaction)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
