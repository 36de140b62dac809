/*
 * Builds the navigation actions that leave the passport details screen: one with no arguments, and
 * two that each carry a single object under a fixed bundle key. The companion factory functions
 * are the entry points. Each returns a NavDirections whose actionId picks the destination and
 * whose arguments Bundle is built anew on every read.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddUpdatePassportDetailsFragmentDirections {
  data class Next(
    val newPassportDetails: NewPassportDetails
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.next

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. The key string is the name under which the value is read back from the
        // bundle.
        if (Parcelable::class.java.isAssignableFrom(NewPassportDetails::class.java)) {
          result.putParcelable("newPassportDetails", this.newPassportDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewPassportDetails::class.java)) {
          result.putSerializable("newPassportDetails", this.newPassportDetails as Serializable)
        } else {
          // This is thrown from the arguments getter, so an unsupported type fails only when the
          // bundle is read, not when Next is constructed.
          throw UnsupportedOperationException(NewPassportDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class MoreInformation(
    val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.more_information

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(
            com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
            com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
          throw UnsupportedOperationException(
              com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Only the destination id is set; no bundle arguments are attached.
     */
    fun nextOcr(): NavDirections = ActionOnlyNavDirections(R.id.next_ocr)

    fun next(newPassportDetails: NewPassportDetails): NavDirections =
      Next(newPassportDetails)

    fun moreInformation(
      moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
    ): NavDirections =
      MoreInformation(moreInformation)
  }
}
