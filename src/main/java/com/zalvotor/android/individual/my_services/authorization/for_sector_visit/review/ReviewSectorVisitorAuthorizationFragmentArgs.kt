/*
 * Carries the review screen's one required argument, sectorVisitDetails, into and out of a Bundle.
 * toBundle writes it under the key sectorVisitDetails, as Parcelable or else as Serializable.
 * fromBundle reads that same key back, so a round trip gives back an equal object. fromBundle
 * throws IllegalArgumentException when the key is missing or its value is null.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SectorVisitDetails
import java.io.Serializable

data class ReviewSectorVisitorAuthorizationFragmentArgs(
  val sectorVisitDetails: SectorVisitDetails
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SectorVisitDetails::class.java)) {
      result.putParcelable("sectorVisitDetails", this.sectorVisitDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SectorVisitDetails::class.java)) {
      result.putSerializable("sectorVisitDetails", this.sectorVisitDetails as Serializable)
    } else {
      throw UnsupportedOperationException(SectorVisitDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewSectorVisitorAuthorizationFragmentArgs {
      // The Bundle needs this class loader to rebuild the app's own Parcelable or Serializable
      // classes when it unpacks its contents.
      bundle.classLoader =
          ReviewSectorVisitorAuthorizationFragmentArgs::class.java.classLoader
      val __sectorVisitDetails : SectorVisitDetails?
      if (bundle.containsKey("sectorVisitDetails")) {
        if (Parcelable::class.java.isAssignableFrom(SectorVisitDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SectorVisitDetails::class.java)) {
          // get returns null when the key maps to null, hence the nullable cast; the null check
          // below turns that case into an IllegalArgumentException.
          __sectorVisitDetails = bundle.get("sectorVisitDetails") as SectorVisitDetails?
        } else {
          throw UnsupportedOperationException(SectorVisitDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sectorVisitDetails == null) {
          throw IllegalArgumentException("Argument \"sectorVisitDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectorVisitDetails\" is missing and does not have an android:defaultValue")
      }
      return ReviewSectorVisitorAuthorizationFragmentArgs(__sectorVisitDetails)
    }
  }
}
