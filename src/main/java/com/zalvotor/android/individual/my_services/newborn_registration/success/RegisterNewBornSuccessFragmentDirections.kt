/*
 * Builds the navigation action from the newborn success screen to the next document delivery. The
 * private constructor leaves nextDocumentDelivery as the only way in. It wraps the values in a
 * private NavDirections whose action id and argument bundle are read when navigating. Each bundle
 * key is the matching parameter name.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

class RegisterNewBornSuccessFragmentDirections private constructor() {
  private data class NextDocumentDelivery(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String,
    val personId: String?,
    val deliveryDocumentId: String?
  ) : NavDirections {
    /**
     * This resolves to the next_document_delivery action in the navigation graph.
     */
    override val actionId: Int get() = R.id.next_document_delivery

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // BeneficiaryType is written as Parcelable if it implements it, otherwise as Serializable,
        // and otherwise reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
          result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
          result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
        } else {
          throw UnsupportedOperationException(BeneficiaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        // A null personId or deliveryDocumentId is stored as a null value under its key, not left
        // out.
        result.putString("personId", this.personId)
        result.putString("deliveryDocumentId", this.deliveryDocumentId)
        return result
      }
  }

  companion object {
    fun nextDocumentDelivery(
      beneficiaryType: BeneficiaryType,
      serviceName: String = " ",
      personId: String?,
      deliveryDocumentId: String?
    ): NavDirections = NextDocumentDelivery(beneficiaryType, serviceName, personId, deliveryDocumentId)
  }
}
