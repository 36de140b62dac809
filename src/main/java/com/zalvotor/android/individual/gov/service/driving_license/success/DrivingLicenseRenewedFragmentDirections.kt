/*
 * Describes the navigation from the renewal success screen to document delivery: the companion
 * factory builds a NavDirections whose action id and argument Bundle the navigation component
 * reads.
 */
package com.zalvotor.android.individual.gov.service.driving_license.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

class DrivingLicenseRenewedFragmentDirections private constructor() {
    /**
     * serviceName defaults to a single space, not an empty string, when a caller leaves it out.
     */
    data class NextDocumentDelivery(
            val beneficiaryType: BeneficiaryType,
            val serviceName: String = " ",
            val personId: String?,
            val deliveryDocumentId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_document_delivery

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The beneficiary type goes in as Parcelable if its class implements it, otherwise as
            // Serializable, otherwise building the arguments throws.
            if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
                result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
            } else {
                throw UnsupportedOperationException(BeneficiaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("serviceName", this.serviceName)
            // Nullable ids are stored even when null, so the key is present with a null value on
            // the receiving side.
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
