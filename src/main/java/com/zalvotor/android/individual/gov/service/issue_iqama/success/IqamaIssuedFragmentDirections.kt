/*
 * Builds the navigation action from the iqama-issued screen to document delivery. The constructor
 * is private, so instances come only from the companion factory. The factory wraps the four values
 * in a NavDirections whose actionId is R.id.next_document_delivery. Its arguments bundle is
 * rebuilt on every read.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

class IqamaIssuedFragmentDirections private constructor() {
  private data class NextDocumentDelivery(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String,
    val personId: String?,
    val deliveryDocumentId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_document_delivery

    override val arguments: Bundle get() {
      val result = Bundle()
      // beneficiaryType is stored as Parcelable if its class implements that, otherwise as
      // Serializable. If it implements neither, the exception is thrown when arguments is read,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
        result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
      } else {
        throw UnsupportedOperationException(BeneficiaryType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      // Nullable strings are stored as given, so a null personId is put under its key as null.
      result.putString("personId", this.personId)
      result.putString("deliveryDocumentId", this.deliveryDocumentId)
      return result
    }
  }

  companion object {
    /**
     * serviceName defaults to a single space, the same as the personId default in the fragment
     * arguments.
     */
    fun nextDocumentDelivery(
      beneficiaryType: BeneficiaryType,
      serviceName: String = " ",
      personId: String?,
      deliveryDocumentId: String?
    ): NavDirections = NextDocumentDelivery(beneficiaryType, serviceName, personId, deliveryDocumentId)
  }
}
