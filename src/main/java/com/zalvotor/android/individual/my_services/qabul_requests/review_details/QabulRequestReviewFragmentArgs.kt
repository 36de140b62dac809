/*
 * Carries the one required navigation argument, a request id, writing it into a Bundle under the
 * key "requestId" and reading it back, where a missing key or null value throws
 * IllegalArgumentException.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class QabulRequestReviewFragmentArgs(
    val requestId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QabulRequestReviewFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.classLoader = QabulRequestReviewFragmentArgs::class.java.classLoader
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // A key that is present but holds null fails here, so the non-null constructor
                // parameter is never handed null.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return QabulRequestReviewFragmentArgs(__requestId)
        }
    }
}
