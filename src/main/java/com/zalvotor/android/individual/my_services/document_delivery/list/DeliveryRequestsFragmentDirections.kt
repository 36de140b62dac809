/*
 * Builds navigation actions that go from the delivery requests list either to a request's details
 * or to the document delivery flow. Each private action class pairs a fixed action id with a
 * Bundle of its arguments, and the companion's factory functions are the only way to get them.
 */
package com.zalvotor.android.individual.my_services.document_delivery.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor means nothing creates this class itself; callers use only the companion
 * functions.
 */
class DeliveryRequestsFragmentDirections private constructor() {
  private data class NextDetails(
    val deliveryRequestId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("deliveryRequestId", this.deliveryRequestId)
      return result
    }
  }

  private data class NextDocumentDelivery(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String = " ",
    val personId: String?,
    val deliveryDocumentId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_document_delivery

    override val arguments: Bundle get() {
      val result = Bundle()
      // The storage type is chosen by checking the class at runtime: Parcelable is tried first,
      // then Serializable, which covers enums.
      if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
      } else {
        // Fails only when the Bundle is built, not when the action is created.
        throw UnsupportedOperationException(BeneficiaryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // serviceName defaults to a single space, and a null personId or deliveryDocumentId is
      // stored as a null string under its key.
      result.putString("serviceName", this.serviceName)
      result.putString("personId", this.personId)
      result.putString("deliveryDocumentId", this.deliveryDocumentId)
      return result
    }
  }

  companion object {
    fun nextDetails(deliveryRequestId: String): NavDirections =
        NextDetails(deliveryRequestId)

    fun nextDocumentDelivery(
      beneficiaryType: BeneficiaryType,
      serviceName: String = " ",
      personId: String?,
      deliveryDocumentId: String?
    ): NavDirections =
        NextDocumentDelivery(beneficiaryType, serviceName, personId, deliveryDocumentId)
  }
}
