/*
 * Builds the navigation action for the `next` destination, carrying a person id, an optional
 * delivery document id and an optional selected document as Bundle arguments. The private
 * constructor and private `Next` class leave the companion `next()` as the only way to create it,
 * and each read of `arguments` builds a new Bundle.
 */
package com.zalvotor.android.individual.my_services.document_delivery.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.individual.R
import java.io.Serializable

class SelectDocumentFragmentDirections private constructor() {
  private data class Next(
    val personId: String,
    val deliveryDocumentId: String?,
    val selectedDocument: DeliveryDocument? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("personId", this.personId)
      result.putString("deliveryDocumentId", this.deliveryDocumentId)
      // Parcelable is checked first, so a type implementing both goes in as a Parcelable; if it
      // implements neither, `selectedDocument` is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(DeliveryDocument::class.java)) {
        result.putParcelable("selectedDocument", this.selectedDocument as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryDocument::class.java)) {
        result.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun next(
      personId: String,
      deliveryDocumentId: String?,
      selectedDocument: DeliveryDocument? = null
    ): NavDirections = Next(personId, deliveryDocumentId, selectedDocument)
  }
}
