/*
 * Carries the required, non-null deliveryRequestId navigation argument into and out of a Bundle
 * under the key "deliveryRequestId". toBundle writes the value, and fromBundle reads it back.
 */
package com.zalvotor.android.individual.my_services.document_delivery.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryRequestDetailsFragmentArgs(val deliveryRequestId: String) : NavArgs {
    @SuppressWarnings("unchecked")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("deliveryRequestId", this.deliveryRequestId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryRequestDetailsFragmentArgs {
            // Sets the class loader before reading, as Bundle requires for unparcelling its
            // contents.
            bundle.classLoader = DeliveryRequestDetailsFragmentArgs::class.java.classLoader
            val __deliveryRequestId : String
            // A missing key and a stored null value fail separately, each with its own
            // IllegalArgumentException, so a caller can tell an omitted argument from a null one.
            if (bundle.containsKey("deliveryRequestId")) {
                __deliveryRequestId = bundle.getString("deliveryRequestId")
                        ?: throw IllegalArgumentException("Argument \"deliveryRequestId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deliveryRequestId\" is missing and does not have an android:defaultValue")
            }
            return DeliveryRequestDetailsFragmentArgs(__deliveryRequestId)
        }
    }
}
