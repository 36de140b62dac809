/*
 * Carries the issue-iqama screen arguments: a required PersonDetails and a service name that
 * defaults to a single space. toBundle stores the person as Parcelable or Serializable, depending
 * on which interface the class implements at runtime, and fromBundle reads it back the same way.
 * fromBundle throws IllegalArgumentException when the person is absent or null.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

data class IssueIqamaActivityArgs(
  val person: PersonDetails,
  val serviceName: String = " "
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putParcelable("person", this.person as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putSerializable("person", this.person as Serializable)
    } else {
      throw UnsupportedOperationException(PersonDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("serviceName", this.serviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueIqamaActivityArgs {
      // The class loader must be set before reading so that the PersonDetails class can be
      // unmarshalled.
      bundle.setClassLoader(IssueIqamaActivityArgs::class.java.getClassLoader())
      val __person : PersonDetails?
      if (bundle.containsKey("person")) {
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          // bundle.get returns the value whichever of the two forms it was stored in.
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
      val __serviceName : String
      if (bundle.containsKey("serviceName")) {
        // A key that is present but holds null throws, while an absent key falls back to " ".
        __serviceName = bundle.getString("serviceName") ?: throw
            IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
      } else {
        __serviceName = " "
      }
      return IssueIqamaActivityArgs(__person, __serviceName)
    }
  }
}
