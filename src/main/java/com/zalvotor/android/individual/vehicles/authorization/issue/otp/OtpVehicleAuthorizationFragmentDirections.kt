/*
 * Builds the navigation request that leaves the OTP screen for the destination R.id.success,
 * carrying one DriverAuthorizationTransaction. Callers use the companion's success factory, since
 * the private constructor blocks instances of the outer class. The returned SuccessDirection packs
 * the transaction into a Bundle under the key "transaction" whenever its arguments are read.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class OtpVehicleAuthorizationFragmentDirections private constructor() {
  data class SuccessDirection(
    val transaction: DriverAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.success

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the declared class, not the runtime value, so every call takes the
        // same branch. Parcelable is checked first, so a type implementing both interfaces is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DriverAuthorizationTransaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(DriverAuthorizationTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "Success(transaction=$transaction)"
  }

  companion object {
    fun success(transaction: DriverAuthorizationTransaction): NavDirections =
        SuccessDirection(transaction)
  }
}
