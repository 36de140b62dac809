/*
 * Packs a service and a person into a Bundle for the print screen, and reads them back out of one.
 * toBundle and fromBundle use the same two keys, "individualService" and "person". Each value is
 * stored as a Parcelable if its declared type implements Parcelable, otherwise as a Serializable.
 * Either side throws if the type implements neither. fromBundle needs both keys to be present and
 * non-null.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class MuqeemPrintActivityArgs(
  val individualService: IndividualService,
  val person: PersonDetails,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable, and the cast cannot fail once the class check passes.
    if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putParcelable("individualService", this.individualService as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putSerializable("individualService", this.individualService as Serializable)
    } else {
      // The check is on the declared class, not the instance, so it fails on every call for such a
      // type, not only for some values.
      throw UnsupportedOperationException(IndividualService::class.java.name +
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
    fun fromBundle(bundle: Bundle): MuqeemPrintActivityArgs {
      // The bundle's class loader is set to this class's loader so that custom model classes can
      // be unmarshalled when values are read.
      bundle.classLoader = MuqeemPrintActivityArgs::class.java.classLoader
      val __individualService : IndividualService?
      if (bundle.containsKey("individualService")) {
        if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java) ||
            Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
          // bundle.get returns the value whether it was stored with putParcelable or
          // putSerializable, and the nullable cast lets a stored null reach the check below.
          __individualService = bundle.get("individualService") as IndividualService?
        } else {
          throw UnsupportedOperationException(IndividualService::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, while a missing key fails in the else
        // branch, each with its own message.
        if (__individualService == null) {
          throw IllegalArgumentException("Argument \"individualService\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualService\" is missing and does not have an android:defaultValue")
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
      // Both locals are non-null here, because every other path above throws.
      return MuqeemPrintActivityArgs(__individualService, __person)
    }
  }
}
