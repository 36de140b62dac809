/*
 * Passes one required MissingDocumentData to the review screen and converts it to and from a
 * Bundle under the key "missingDocumentData". toBundle stores it as Parcelable if the type
 * implements that, else as Serializable. fromBundle reads the same key back and throws when the
 * key is absent or holds null.
 */
package com.zalvotor.android.individual.my_services.missing_documents.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.MissingDocumentData
import java.io.Serializable

data class ReviewMissingDocumentFragmentArgs(
  val missingDocumentData: MissingDocumentData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
      result.putParcelable("missingDocumentData", this.missingDocumentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
      result.putSerializable("missingDocumentData", this.missingDocumentData as Serializable)
    } else {
      throw UnsupportedOperationException(MissingDocumentData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewMissingDocumentFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild MissingDocumentData from
      // its stored form.
      bundle.setClassLoader(ReviewMissingDocumentFragmentArgs::class.java.classLoader)
      val __missingDocumentData : MissingDocumentData?
      if (bundle.containsKey("missingDocumentData")) {
        // The same type check as toBundle; get returns whichever form was stored, and the nullable
        // cast lets a stored null reach the check below.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java) ||
            Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
          __missingDocumentData = bundle.get("missingDocumentData") as MissingDocumentData?
        } else {
          throw UnsupportedOperationException(MissingDocumentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__missingDocumentData == null) {
          throw IllegalArgumentException("Argument \"missingDocumentData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value both throw IllegalArgumentException, so a caller must
        // always supply the argument.
        throw IllegalArgumentException("Required argument \"missingDocumentData\" is missing and does not have an android:defaultValue")
      }
      return ReviewMissingDocumentFragmentArgs(__missingDocumentData)
    }
  }
}
