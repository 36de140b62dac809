/*
 * Moves the one required DriverLicenseDetails argument of the review screen into and out of a
 * Bundle under the key "renewalDetails". toBundle chooses Parcelable or Serializable storage with
 * a runtime type check. fromBundle reads the value back and throws rather than return without it.
 */
package com.zalvotor.android.individual.gov.service.driving_license.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.individual.gov.service.driving_license.details.DriverLicenseDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ReviewRenewDriverLicenseFragmentArgs(
  val renewalDetails: DriverLicenseDetails
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DriverLicenseDetails::class.java)) {
      result.putParcelable("renewalDetails", this.renewalDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DriverLicenseDetails::class.java)) {
      result.putSerializable("renewalDetails", this.renewalDetails as Serializable)
    } else {
      throw UnsupportedOperationException(DriverLicenseDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewRenewDriverLicenseFragmentArgs {
      // The class loader is set before any read so that the bundle can unmarshal the app's own
      // DriverLicenseDetails class.
      bundle.classLoader = ReviewRenewDriverLicenseFragmentArgs::class.java.classLoader
      val __renewalDetails : DriverLicenseDetails?
      if (bundle.containsKey("renewalDetails")) {
        if (Parcelable::class.java.isAssignableFrom(DriverLicenseDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(DriverLicenseDetails::class.java)) {
          // bundle.get returns the value in whichever form it was stored, so one cast covers both
          // the Parcelable and the Serializable case.
          __renewalDetails = bundle.get("renewalDetails") as DriverLicenseDetails?
        } else {
          throw UnsupportedOperationException(DriverLicenseDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null and a key that is absent both end in
        // IllegalArgumentException, so a returned instance never holds null.
        if (__renewalDetails == null) {
          throw IllegalArgumentException("Argument \"renewalDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renewalDetails\" is missing and does not have an android:defaultValue")
      }
      return ReviewRenewDriverLicenseFragmentArgs(__renewalDetails)
    }
  }
}
