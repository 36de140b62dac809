/*
 * Holds the navigation arguments of the add-delivery-details screen and converts them to and from
 * a Bundle. toBundle writes the person id, the optional delivery document id and the optional
 * selected document under fixed string keys. fromBundle reads the same keys back and checks each
 * one for presence and nullability, so both methods must agree on the key names.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DeliveryDocument
import java.io.Serializable

data class AddDeliveryDetailsFragmentArgs(
  val personId: String,
  val deliveryDocumentId: String?,
  val selectedDocument: DeliveryDocument? = null
) :
    NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("personId", this.personId)
    result.putString("deliveryDocumentId", this.deliveryDocumentId)
    // Chooses the Bundle storage form at runtime from the interface that DeliveryDocument
    // implements, and a null document is stored as a null value under the key.
    if (Parcelable::class.java.isAssignableFrom(DeliveryDocument::class.java)) {
      result.putParcelable("selectedDocument", this.selectedDocument)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryDocument::class.java)) {
      result.putSerializable("selectedDocument", this.selectedDocument as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddDeliveryDetailsFragmentArgs {
      // Sets the class loader so that a stored DeliveryDocument can be rebuilt with the app's
      // classes.
      bundle.classLoader = AddDeliveryDetailsFragmentArgs::class.java.classLoader
      val __personId : String?
      if (bundle.containsKey("personId")) {
        __personId = bundle.getString("personId")
        if (__personId == null) {
          throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
      }
      // Unlike personId, this key must be present but may hold null, and a missing key throws.
      val __deliveryDocumentId : String?
      if (bundle.containsKey("deliveryDocumentId")) {
        __deliveryDocumentId = bundle.getString("deliveryDocumentId")
      } else {
        throw IllegalArgumentException("Required argument \"deliveryDocumentId\" is missing and does not have an android:defaultValue")
      }
      val __selectedDocument : DeliveryDocument?
      if (bundle.containsKey("selectedDocument")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryDocument::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryDocument::class.java)) {
          __selectedDocument = bundle.get("selectedDocument") as DeliveryDocument?
        } else {
          throw UnsupportedOperationException(DeliveryDocument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedDocument = null
      }
      return AddDeliveryDetailsFragmentArgs(__personId, __deliveryDocumentId, __selectedDocument)
    }
  }
}
