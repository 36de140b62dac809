/*
 * Turns the review screen's navigation arguments into a Bundle and back again. The license id is
 * optional and defaults to null, while the card key must be present, although its value may be
 * null. For each direction, the card's class is checked at runtime, and it is stored as Parcelable
 * when possible or else as Serializable.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import java.io.Serializable

data class ReviewDigitalDrivingLicenseFragmentArgs(
  val drivingLicenseId: String? = null,
  val digitalDrivingLicenseCard: DigitalDrivingLicenseCard?
) : NavArgs {
  /**
   * The id is always written, even when null. For the card, the Parcelable branch wins when the
   * class implements both interfaces.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("drivingLicenseId", this.drivingLicenseId)
    if (Parcelable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
      result.putParcelable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
      result.putSerializable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard as
          Serializable?)
    } else {
      throw UnsupportedOperationException(DigitalDrivingLicenseCard::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewDigitalDrivingLicenseFragmentArgs {
      // Sets the class loader so that the card object stored in the bundle can be unpacked into
      // its own class.
      bundle.classLoader = ReviewDigitalDrivingLicenseFragmentArgs::class.java.classLoader
      var _drivingLicenseId : String? = null
      // A missing id key leaves the id null; for example, a bundle holding only the card gives an
      // args object with drivingLicenseId null.
      if (bundle.containsKey("drivingLicenseId")) {
        _drivingLicenseId = bundle.getString("drivingLicenseId")
      }
      var _digitalDrivingLicenseCard : DigitalDrivingLicenseCard?
      if (bundle.containsKey("digitalDrivingLicenseCard")) {
        if (Parcelable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java) ||
            Serializable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
          _digitalDrivingLicenseCard = bundle.get("digitalDrivingLicenseCard") as
              DigitalDrivingLicenseCard?
        } else {
          throw UnsupportedOperationException(DigitalDrivingLicenseCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The card key is required, but a null value under that key is accepted because the
        // property is nullable.
        throw IllegalArgumentException("Required argument \"digitalDrivingLicenseCard\" is missing and does not have an android:defaultValue")
      }
      return ReviewDigitalDrivingLicenseFragmentArgs(_drivingLicenseId, _digitalDrivingLicenseCard)
    }
  }
}
