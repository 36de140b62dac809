/*
 * Carries the IssuePassportData argument for the review screen into and out of a Bundle under the
 * key issuePassportData. toBundle writes it as Parcelable or Serializable, whichever the class
 * implements, and checks Parcelable first. fromBundle reads it back and rejects a missing key or a
 * null value with IllegalArgumentException.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.IssuePassportData
import java.io.Serializable

data class ReviewIssuePassportFragmentArgs(
  public val issuePassportData: IssuePassportData
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, so the same branch is taken for every instance; if
    // the class implements neither interface, UnsupportedOperationException is thrown.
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewIssuePassportFragmentArgs {
      // Sets this class's loader on the bundle so that stored Parcelable values can be rebuilt
      // using the app's own classes.
      bundle.classLoader = ReviewIssuePassportFragmentArgs::class.java.classLoader
      val __issuePassportData : IssuePassportData?
      if (bundle.containsKey("issuePassportData")) {
        if (Parcelable::class.java.isAssignableFrom(IssuePassportData::class.java) ||
            Serializable::class.java.isAssignableFrom(IssuePassportData::class.java)) {
          __issuePassportData = bundle.get("issuePassportData") as IssuePassportData?
        } else {
          throw UnsupportedOperationException(IssuePassportData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused as well, because the property is
        // non-null.
        if (__issuePassportData == null) {
          throw IllegalArgumentException("Argument \"issuePassportData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"issuePassportData\" is missing and does not have an android:defaultValue")
      }
      return ReviewIssuePassportFragmentArgs(__issuePassportData)
    }
  }
}
