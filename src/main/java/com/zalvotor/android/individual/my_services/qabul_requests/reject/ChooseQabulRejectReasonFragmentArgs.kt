/*
 * Holds the two string navigation arguments for the reject-reason screen. It writes them to a
 * Bundle and reads them back under the keys "requestId" and "requestNumber". `fromBundle` accepts
 * only bundles in which both keys are present and non-null, so a bundle made by `toBundle` from
 * valid values always reads back equal.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.reject

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseQabulRejectReasonFragmentArgs(
    val requestId: String,
    val requestNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseQabulRejectReasonFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = ChooseQabulRejectReasonFragmentArgs::class.java.classLoader
            val __requestId : String
            // A missing key and a key holding null are rejected separately, each with its own
            // IllegalArgumentException message.
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId") ?:
                        throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String
            if (bundle.containsKey("requestNumber")) {
                __requestNumber = bundle.getString("requestNumber") ?:
                        throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            // By this point both values have been checked to be non-null.
            return ChooseQabulRejectReasonFragmentArgs(__requestId, __requestNumber)
        }
    }
}
