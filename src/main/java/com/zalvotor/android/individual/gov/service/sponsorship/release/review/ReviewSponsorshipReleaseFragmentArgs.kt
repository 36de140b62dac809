/*
 * Holds the two required arguments of the release review screen and converts them to and from a
 * Bundle. toBundle writes each value under its key and fromBundle reads the same keys back, so the
 * key strings in both methods must match. A missing, null or unsupported value makes fromBundle
 * throw rather than return partial arguments.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SamisId
import java.io.Serializable

data class ReviewSponsorshipReleaseFragmentArgs(
  val samisId: SamisId,
  val person: PersonDetails
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // samisId is written before person. Each value goes in as a Parcelable when its type
    // implements that interface, otherwise as a Serializable, and a type that is neither throws,
    // so no Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(SamisId::class.java)) {
      result.putParcelable("samisId", this.samisId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SamisId::class.java)) {
      result.putSerializable("samisId", this.samisId as Serializable)
    } else {
      throw UnsupportedOperationException(SamisId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putParcelable("person", this.person as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putSerializable("person", this.person as Serializable)
    } else {
      throw UnsupportedOperationException(PersonDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewSponsorshipReleaseFragmentArgs {
      // Setting this class's loader lets the Bundle rebuild the app's own Parcelable types when it
      // is read.
      bundle.setClassLoader(ReviewSponsorshipReleaseFragmentArgs::class.java.getClassLoader())
      val __samisId : SamisId?
      if (bundle.containsKey("samisId")) {
        if (Parcelable::class.java.isAssignableFrom(SamisId::class.java) ||
            Serializable::class.java.isAssignableFrom(SamisId::class.java)) {
          // bundle.get returns whichever form toBundle stored, so this cast works for both
          // branches. The null check below then rejects a key that is present but holds null.
          __samisId = bundle.get("samisId") as SamisId?
        } else {
          throw UnsupportedOperationException(SamisId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__samisId == null) {
          throw IllegalArgumentException("Argument \"samisId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null both raise IllegalArgumentException, but with
        // different messages, so the two cases can be told apart.
        throw IllegalArgumentException("Required argument \"samisId\" is missing and does not have an android:defaultValue")
      }
      val __person : PersonDetails?
      if (bundle.containsKey("person")) {
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          __person = bundle.get("person") as PersonDetails?
        } else {
          throw UnsupportedOperationException(PersonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__person == null) {
          throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
      }
      return ReviewSponsorshipReleaseFragmentArgs(__samisId, __person)
    }
  }
}
