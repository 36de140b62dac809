/*
 * Builds the navigation action R.id.next from the OTP screen, packing a Beneficiary, a
 * Transaction, a renewal period and an optional file path into its argument Bundle. Callers use
 * the companion's next function. The private Next class holds the values and builds a new Bundle
 * each time arguments is read.
 */
package com.zalvotor.android.individual.gov.service.passport.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class OtpPassportFragmentDirections private constructor() {
  private data class Next(
    val passportBeneficiary: Beneficiary,
    val transaction: Transaction,
    val renewalPeriod: String = " ",
    val filePath: String?
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Beneficiary and Transaction are each stored according to the interface their class
      // implements, with Parcelable checked before Serializable. If either type has neither,
      // reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("passportBeneficiary", this.passportBeneficiary as
            Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(Transaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("renewalPeriod", this.renewalPeriod)
      // filePath may be null and is then stored as a null string under its key. renewalPeriod is a
      // non-null String.
      result.putString("filePath", this.filePath)
      return result
    }

    override val actionId: Int get() = R.id.next
  }

  companion object {
    fun next(
      passportBeneficiary: Beneficiary,
      transaction: Transaction,
      renewalPeriod: String = " ",
      filePath: String?
    ): NavDirections = Next(passportBeneficiary, transaction, renewalPeriod, filePath)
  }
}
