/*
 * Builds the navigation action that leads from the driving-license selection screen to the review
 * screen, carrying an optional license id and card. The companion factory wraps both values in the
 * data class and returns it as NavDirections. The navigation component then reads actionId and
 * arguments from that object.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.select_driving_license

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.individual.R
import java.io.Serializable

class SelectDrivingLicensesFragmentDirections {
  data class NextReviewDrivingLicense(
    val drivingLicenseId: String? = null,
    val digitalDrivingLicenseCard: DigitalDrivingLicenseCard?
  ) : NavDirections {
    override val actionId: Int get() = R.id.nextReviewDrivingLicense

    /**
     * A new Bundle is built on every read, so it always reflects the current property values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("drivingLicenseId", this.drivingLicenseId)
      // The check is made on the card's class, not on the value, so a null card still takes the
      // Parcelable branch when the class implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
        result.putParcelable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard)
      } else if (Serializable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
        result.putSerializable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard as
            Serializable?)
      } else {
        // Reached only when the class is neither Parcelable nor Serializable; the error comes when
        // arguments is read, not when the action is created.
        throw UnsupportedOperationException(DigitalDrivingLicenseCard::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextReviewDrivingLicense(drivingLicenseId: String? = null,
        digitalDrivingLicenseCard: DigitalDrivingLicenseCard?): NavDirections =
        NextReviewDrivingLicense(drivingLicenseId, digitalDrivingLicenseCard)
  }
}
