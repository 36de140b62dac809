/*
 * Carries the single required argument of the passport-period screen, an IssuePassportData, to and
 * from a Bundle. toBundle writes it under the key "issuePassportData", as Parcelable if possible
 * and otherwise as Serializable. fromBundle reads the same key back and rejects a missing or null
 * value, so the two methods must keep the same key.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.IssuePassportData
import java.io.Serializable

data class AddPassportPeriodFragmentArgs(
  val issuePassportData: IssuePassportData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
      result.putParcelable("issuePassportData", this.issuePassportData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
      result.putSerializable("issuePassportData", this.issuePassportData as Serializable)
    } else {
      throw UnsupportedOperationException(IssuePassportData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPassportPeriodFragmentArgs {
      // The class loader is set before reading so that a stored Parcelable can be rebuilt with
      // this app's classes.
      bundle.setClassLoader(AddPassportPeriodFragmentArgs::class.java.classLoader)
      val __issuePassportData : IssuePassportData?
      if (bundle.containsKey("issuePassportData")) {
        // Either interface is enough when reading, because bundle.get returns the stored object no
        // matter which put method wrote it.
        if (Parcelable::class.java.isAssignableFrom(IssuePassportData::class.java) ||
            Serializable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
          __issuePassportData = bundle.get("issuePassportData") as IssuePassportData?
        } else {
          throw UnsupportedOperationException(IssuePassportData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like an absent key, so the
        // constructor always receives a non-null value.
        if (__issuePassportData == null) {
          throw IllegalArgumentException("Argument \"issuePassportData\" is marked as non-null " +
              "but was passed a null value.")
        }
      } else {
        // Reached when the key is missing entirely. Because there is no default value to fall back
        // on, navigating here without the argument fails at this point.
        throw IllegalArgumentException("Required argument \"issuePassportData\" is missing and " +
            "does not have an android:defaultValue")
      }
      return AddPassportPeriodFragmentArgs(__issuePassportData)
    }
  }
}
