/*
 * Describes one navigation action toward document delivery. It carries a beneficiary type, a
 * service name and two optional ids. The arguments getter builds a fresh Bundle for each read.
 * equals, hashCode and toString cover all four fields. The companion function is the public way to
 * create the action and supplies a default service name.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

class VehicleRegistrationRenewedFragmentDirections private constructor() {
  class NextDocumentDelivery(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String,

    val personId: String?,
    val deliveryDocumentId: String?
  ) : NavDirections {
    /**
     * The strings are stored with putString, so null personId or deliveryDocumentId values are
     * still written, and their keys are present with null values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // beneficiaryType follows the Parcelable-then-Serializable rule based on its declared class.
      // If neither applies, it throws when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putParcelable("beneficiaryType", beneficiaryType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putSerializable("beneficiaryType", beneficiaryType as Serializable)
      } else {
        throw UnsupportedOperationException(
            BeneficiaryType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      result.putString("serviceName", serviceName)
      result.putString("personId", personId)
      result.putString("deliveryDocumentId", deliveryDocumentId)
      return result
    }

    /**
     * Navigation looks up this id in the graph to reach the delivery destination.
     */
    override val actionId: Int get() = R.id.next_document_delivery

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only an instance of exactly NextDocumentDelivery can be equal, and then all four fields
      // must match.
      if (other?.javaClass != javaClass) return false

      other as NextDocumentDelivery

      if (beneficiaryType != other.beneficiaryType) return false
      if (serviceName != other.serviceName) return false
      if (personId != other.personId) return false
      if (deliveryDocumentId != other.deliveryDocumentId) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines the fields with multiplier 31, and a null field adds 0. For example, with a
      // beneficiary hash h, a service hash s and both ids null, the result is 29791h + 961s.
      var result = beneficiaryType.hashCode()
      result = 31 * result + serviceName.hashCode()
      result = 31 * result + (personId?.hashCode() ?: 0)
      result = 31 * result + (deliveryDocumentId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NextDocumentDelivery(beneficiaryType=$beneficiaryType, serviceName=$serviceName, personId=$personId, deliveryDocumentId=$deliveryDocumentId)"
    }
  }

  companion object {
    /**
     * Because serviceName has a default but comes before parameters without defaults, callers must
     * pass personId and deliveryDocumentId by name to omit it.
     */
    fun nextDocumentDelivery(
      beneficiaryType: BeneficiaryType,
      serviceName: String = " ",

      personId: String?,
      deliveryDocumentId: String?
    ): NavDirections = NextDocumentDelivery(beneficiaryType, serviceName,
                                            personId, deliveryDocumentId)
  }
}
