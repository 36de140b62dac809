/*
 * Builds the navigation actions that leave the sector visit authorization details screen, each
 * pairing an action ID from R.id with a Bundle of arguments. Callers use the companion factories,
 * and the private data classes stay hidden. Each data class builds its Bundle again every time
 * arguments is read. Each object argument is stored as Parcelable when its class implements
 * Parcelable, otherwise as Serializable. If its class implements neither, the getter throws
 * UnsupportedOperationException.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

/**
 * Only a holder for the companion factories; the private constructor stops anyone creating
 * instances.
 */
class SectorVisitAuthorizationDetailsFragmentDirections private constructor() {
  private data class Next(
    val successTitle: String,
    val successMessage: String,
    val transaction: ProcessAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.next

    override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so changes to one returned Bundle never carry into
        // the next.
        val result = Bundle()
        result.putString("successTitle", this.successTitle)
        result.putString("successMessage", this.successMessage)
        // Parcelable is tried first, so a transaction type that implements both interfaces is
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java))
            {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int = R.id.next_more_info

    override val arguments: Bundle
      get() {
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
    /**
     * Both text arguments default to a single space, not an empty string; transaction has no
     * default and must always be passed.
     */
    public fun next(
      successTitle: String = " ",
      successMessage: String = " ",
      transaction: ProcessAuthorizationTransaction
    ): NavDirections = Next(successTitle, successMessage, transaction)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
