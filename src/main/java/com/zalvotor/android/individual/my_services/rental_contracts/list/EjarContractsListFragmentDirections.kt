/*
 * Defines the navigation actions that leave the contracts list: details, review and more
 * information. Each data class pairs its action id with a Bundle built freshly on each read of
 * `arguments`. The private constructor means the only entry points are the companion factories,
 * which return the general NavDirections type.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class EjarContractsListFragmentDirections private constructor() {
  data class NextDetails(val contractId: String) : NavDirections {
    override val actionId: Int get() = R.id.next_details

    override val arguments: Bundle get() {
      val result = Bundle()
      // The argument is stored under the key "contractId", which is the key the receiving side
      // reads it by.
      result.putString("contractId", this.contractId)
      return result
    }
  }

  data class NextReview(val contractId: String) : NavDirections {
    override val actionId: Int get() = R.id.next_review

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("contractId", this.contractId)
      return result
    }
  }

  data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is checked at runtime when the bundle is built, and Parcelable is tried first. If
      // MoreInformation implements neither interface, reading `arguments` throws
      // UnsupportedOperationException rather than failing at construction.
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
     * Each factory only wraps its argument in the matching data class. Equality and hashing come
     * from the data class fields.
     */
    fun nextDetails(contractId: String): NavDirections = NextDetails(contractId)

    fun nextReview(contractId: String): NavDirections = NextReview(contractId)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
