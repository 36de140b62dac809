/*
 * Describes the navigation action to the next_renew_iqama destination, carrying one Beneficiary
 * under the key "iqamaBeneficiary". The outer class has a private constructor and serves only as a
 * holder for the nextRenewIqama factory. Navigation code reads actionId and arguments from the
 * returned NavDirections.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import java.io.Serializable

class PersonRenewIqamaDirections private constructor() {
  data class NextRenewIqama(
    val iqamaBeneficiary: Beneficiary
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_renew_iqama

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putParcelable("iqamaBeneficiary", this.iqamaBeneficiary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
        result.putSerializable("iqamaBeneficiary", this.iqamaBeneficiary as Serializable)
      } else {
        throw UnsupportedOperationException(Beneficiary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextRenewIqama(iqamaBeneficiary: Beneficiary): NavDirections =
        NextRenewIqama(iqamaBeneficiary)
  }
}
