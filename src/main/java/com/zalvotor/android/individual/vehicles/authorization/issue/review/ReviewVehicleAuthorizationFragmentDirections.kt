/*
 * Offers the two navigation requests that leave the review screen. otp goes to R.id.otp with no
 * arguments. success goes to R.id.success and packs one DriverAuthorizationTransaction into a
 * Bundle under the key "transaction". The private constructor leaves the companion factories as
 * the only entry points.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReviewVehicleAuthorizationFragmentDirections private constructor() {
  data class SuccessDirection(
    val transaction: DriverAuthorizationTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.success

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so changes to one returned Bundle do
        // not reach later reads.
        val result = Bundle()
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
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument set, so the OTP
     * destination gets no data from this call.
     */
    fun otp(): NavDirections = ActionOnlyNavDirections(R.id.otp)

    fun success(transaction: DriverAuthorizationTransaction): NavDirections =
        SuccessDirection(transaction)
  }
}
