/*
 * Builds navigation directions that carry a Beneficiary and a service name to the passport renewal
 * and passport update destinations. Each companion function wraps its arguments in a NavDirections
 * object. That object's action id picks the destination, and its arguments getter packs the values
 * into a new Bundle on every read. The two direction classes have the same structure and differ
 * only in action id and in the bundle key used for the beneficiary.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import java.io.Serializable

class PersonPassportDirections {
  public companion object {
    /**
     * When no service name is passed, a single space is stored, so the "serviceName" entry is
     * written to the bundle in every case.
     */
    public fun nextRenewPassport(passportBeneficiary: Beneficiary, serviceName: String = " "):
        NavDirections = NextRenewPassport(passportBeneficiary, serviceName)

    public fun nextUpdatePassport(updatePassportBeneficiary: Beneficiary, serviceName: String = " "):
        NavDirections = NextUpdatePassport(updatePassportBeneficiary, serviceName)
  }

  class NextRenewPassport(
    public val passportBeneficiary: Beneficiary,
    public val serviceName: String
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is made on the declared Beneficiary class, not on the runtime object, so every
      // beneficiary takes the same branch. If the class is neither Parcelable nor Serializable,
      // reading arguments throws instead of returning a bundle.
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }

    override val actionId: Int get() = R.id.next_renew_passport

    /**
     * Uses the same two fields that equals compares, so equal directions get equal hashes: hash =
     * 31 * hash(beneficiary) + hash(serviceName).
     */
    override fun hashCode(): Int {
      var result = passportBeneficiary.hashCode()
      result = 31 * result + serviceName.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only another NextRenewPassport can be equal; a NextUpdatePassport holding the same values
      // is not.
      if (other !is NextRenewPassport) return false
      if (this.passportBeneficiary != other.passportBeneficiary) return false
      if (this.serviceName != other.serviceName) return false
      return true
    }

    override fun toString(): String =
        "NextRenewPassport(passportBeneficiary=${passportBeneficiary}, serviceName=${serviceName})"
  }

  class NextUpdatePassport(
    public val updatePassportBeneficiary: Beneficiary,
    public val serviceName: String
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        // The beneficiary goes under "updatePassportBeneficiary" here, unlike the renew action's
        // "passportBeneficiary" key, so the two actions store it under different names.
        result.putParcelable("updatePassportBeneficiary", this.updatePassportBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("updatePassportBeneficiary", this.updatePassportBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("serviceName", this.serviceName)
      return result
    }

    /**
     * Same serviceName default and equality rules as the renew action; only this id and the
     * beneficiary key differ.
     */
    override val actionId: Int get() = R.id.next_update_passport

    override fun hashCode(): Int {
      var result = updatePassportBeneficiary.hashCode()
      result = 31 * result + serviceName.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextUpdatePassport) return false
      if (this.updatePassportBeneficiary != other.updatePassportBeneficiary) return false
      if (this.serviceName != other.serviceName) return false
      return true
    }

    override fun toString(): String =
        "NextUpdatePassport(updatePassportBeneficiary=${updatePassportBeneficiary}, serviceName=${serviceName})"
  }
}
