/*
 * Builds the navigation action that leaves the add-details screen with a MissingDocumentData
 * value. Callers get it only through next(), which returns a NavDirections whose actionId is
 * R.id.next. Its arguments hold the data under "missingDocumentData", the key the args class
 * reads.
 */
package com.zalvotor.android.individual.my_services.missing_documents.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class AddMissingDocumentDetailsFragmentDirections private constructor() {
  private data class Next(
    val missingDocumentData: com.zalvotor.android.data.model.MissingDocumentData
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    /**
     * Each read of this property builds a new Bundle, preferring Parcelable over Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java)) {
        result.putParcelable("missingDocumentData", this.missingDocumentData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java)) {
        result.putSerializable("missingDocumentData", this.missingDocumentData as Serializable)
      } else {
        throw UnsupportedOperationException(com.zalvotor.android.data.model.MissingDocumentData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun next(missingDocumentData: com.zalvotor.android.data.model.MissingDocumentData): NavDirections =
        Next(missingDocumentData)
  }
}
