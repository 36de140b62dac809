/*
 * Builds the navigation action that leaves the add-delivery-details screen with the collected
 * DeliveryDetails. Callers use the companion's next factory, and the resulting Next pairs the
 * R.id.next action with a Bundle that holds the details under the key deliveryDetails.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddDeliveryDetailsFragmentDirections private constructor() {
  data class Next(val deliveryDetails: DeliveryDetails) : NavDirections {
    override val actionId: Int = R.id.next

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryDetails::class.java)) {
          result.putParcelable("deliveryDetails", this.deliveryDetails)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryDetails::class.java)) {
          result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable)
        } else {
          throw UnsupportedOperationException(DeliveryDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality requires the exact same runtime class and equal details, which is consistent with
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as Next
      if (deliveryDetails != other.deliveryDetails) return false

      return true
    }

    override fun hashCode(): Int = deliveryDetails.hashCode()
}

  companion object {
    fun next(deliveryDetails: DeliveryDetails): NavDirections = Next(deliveryDetails)
  }
}
