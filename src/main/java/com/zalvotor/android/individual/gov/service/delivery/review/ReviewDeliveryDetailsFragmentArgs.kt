/*
 * Carries the one required DeliveryDetails navigation argument under the key "deliveryDetails".
 * toBundle writes the value as a Parcelable or a Serializable, depending on which interface the
 * class implements. fromBundle reads the value back and throws if the key is missing, the value is
 * null or the class implements neither interface.
 */
package com.zalvotor.android.individual.gov.service.delivery.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import java.io.Serializable

data class ReviewDeliveryDetailsFragmentArgs(
    val deliveryDetails: DeliveryDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryDetails::class.java)) {
            result.putParcelable("deliveryDetails", this.deliveryDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryDetails::class.java)) {
            result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDeliveryDetailsFragmentArgs {
            // The class loader is set so the bundle can instantiate the stored DeliveryDetails
            // class when it reads the value.
            bundle.classLoader = ReviewDeliveryDetailsFragmentArgs::class.java.classLoader
            val __deliveryDetails : DeliveryDetails?
            if (bundle.containsKey("deliveryDetails")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeliveryDetails::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the check below instead of failing the cast.
                    __deliveryDetails = bundle.get("deliveryDetails") as DeliveryDetails?
                } else {
                    throw UnsupportedOperationException(DeliveryDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deliveryDetails == null) {
                    throw IllegalArgumentException("Argument \"deliveryDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key is an error rather than null.
                throw IllegalArgumentException("Required argument \"deliveryDetails\" is missing and does not have an android:defaultValue")
            }
            return ReviewDeliveryDetailsFragmentArgs(__deliveryDetails)
        }
    }
}
