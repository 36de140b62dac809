/*
 * Carries the review screen's navigation arguments to and from an Android Bundle under the keys
 * "person", "personId" and "iqamaData". toBundle writes each field with putParcelable or
 * putSerializable, choosing by which interface the model class implements, and fromBundle reads
 * the fields back with the same keys. Only personId is required. The two model fields fall back to
 * null when their key is absent, while a missing or null personId throws IllegalArgumentException.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails
import java.io.Serializable

public data class ReviewIssueIqamaFragmentArgs(
  public val person: PersonDetails? = null,
  public val personId: String,
  public val iqamaData: NonIqamaWorkerData? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so a null person is still written under its
    // key; if the class implements neither interface, nothing is stored.
    if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putParcelable("person", this.person)
    } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
      result.putSerializable("person", this.person as Serializable?)
    }
    result.putString("personId", this.personId)
    if (Parcelable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java)) {
      result.putParcelable("iqamaData", this.iqamaData)
    } else if (Serializable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java)) {
      result.putSerializable("iqamaData", this.iqamaData as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewIssueIqamaFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the model classes when get is
      // called below.
      bundle.setClassLoader(ReviewIssueIqamaFragmentArgs::class.java.classLoader)
      val __person : PersonDetails?
      if (bundle.containsKey("person")) {
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java) || Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          __person = bundle.get("person") as PersonDetails?
        } else {
          throw UnsupportedOperationException(PersonDetails::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __person = null
      }
      val __personId : String?
      if (bundle.containsKey("personId")) {
        __personId = bundle.getString("personId")
        // A key that is present but holds a null value is rejected rather than defaulted.
        if (__personId == null) {
          throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
      }
      val __iqamaData : NonIqamaWorkerData?
      if (bundle.containsKey("iqamaData")) {
        if (Parcelable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java) ||
            Serializable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java)) {
          __iqamaData = bundle.get("iqamaData") as NonIqamaWorkerData?
        } else {
          throw UnsupportedOperationException(NonIqamaWorkerData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __iqamaData = null
      }
      // Arguments are passed in constructor order: person, personId, iqamaData.
      return ReviewIssueIqamaFragmentArgs(__person, __personId, __iqamaData)
    }
  }
}
