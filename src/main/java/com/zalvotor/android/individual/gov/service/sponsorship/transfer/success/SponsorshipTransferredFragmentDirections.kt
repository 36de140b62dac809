/*
 * Builds the navigation action that leads from the sponsorship-transferred screen to document
 * delivery. The companion factory wraps its four arguments in a `NextDocumentDelivery`. That
 * object supplies the fixed action id and packs the arguments into a `Bundle` under string keys.
 * Equality and hashing use all four arguments, so two actions with the same values compare equal.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import java.io.Serializable

class SponsorshipTransferredFragmentDirections private constructor() {
  public companion object {
    /**
     * `serviceName` defaults to a single space, not an empty string. `personId` and
     * `deliveryDocumentId` may be null.
     */
    public fun nextDocumentDelivery(
      beneficiaryType: BeneficiaryType,
      serviceName: String = " ",
      personId: String?,
      deliveryDocumentId: String?,
    ): NavDirections =
        NextDocumentDelivery(beneficiaryType, serviceName, personId, deliveryDocumentId)
  }

  public class NextDocumentDelivery(
    public val beneficiaryType: BeneficiaryType,
    public val serviceName: String,
    public val personId: String?,
    public val deliveryDocumentId: String?,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_document_delivery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the class `BeneficiaryType`, not on the value, so every instance
        // takes the same branch and the cast that follows cannot fail. If neither interface
        // applies, reading `arguments` throws.
        if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
          result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
          result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
        } else {
          throw UnsupportedOperationException(BeneficiaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        // A null value is still written: the key is present and its value is null.
        result.putString("personId", this.personId)
        result.putString("deliveryDocumentId", this.deliveryDocumentId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as NextDocumentDelivery
      if (this.beneficiaryType != other.beneficiaryType) return false
      if (this.serviceName != other.serviceName) return false
      if (this.personId != other.personId) return false
      if (this.deliveryDocumentId != other.deliveryDocumentId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Standard 31-multiplier combination over the same four fields that `equals` compares. Each
      // null field contributes 0, which keeps it consistent with `equals`.
      var result = beneficiaryType.hashCode()
      result = 31 * result + serviceName.hashCode()
      result = 31 * result + (personId?.hashCode() ?: 0)
      result = 31 * result + (deliveryDocumentId?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NextDocumentDelivery(beneficiaryType=$beneficiaryType, serviceName=$serviceName, personId=$personId, deliveryDocumentId=$deliveryDocumentId)"
  }
}
