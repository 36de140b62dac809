/*
 * Carries a PersonDetails through an Android Bundle: toBundle writes it under the key "person" and
 * fromBundle reads that same key back. Both sides choose Parcelable or Serializable by checking
 * the PersonDetails class at run time, so the key and this check must stay the same on each side
 * for a round trip to work.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class TravelPermitDetailsActivityArgs(
  val person: PersonDetails
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both is stored as Parcelable; if it
    // implements neither, this throws instead of writing nothing.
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
    fun fromBundle(bundle: Bundle): TravelPermitDetailsActivityArgs {
      // Sets the class loader so the stored PersonDetails object can be rebuilt when the bundle is
      // read.
      bundle.classLoader = TravelPermitDetailsActivityArgs::class.java.classLoader
      val __person : PersonDetails?
      if (bundle.containsKey("person")) {
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          __person = bundle.get("person") as PersonDetails?
        } else {
          throw UnsupportedOperationException(PersonDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, with a message separate from the
        // missing-key case below.
        if (__person == null) {
          throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue")
      }
      return TravelPermitDetailsActivityArgs(__person)
    }
  }
}
