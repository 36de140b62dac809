/*
 * Navigation arguments for the review activity. They carry one required requestId, which toBundle
 * writes under the "requestId" key and fromBundle reads back from it. fromBundle throws
 * IllegalArgumentException when the value is missing or null, so a built instance always holds a
 * non-null requestId.
 */
package com.zalvotor.android.individual.my_services.qabul_requests

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReviewQabulRequestActivityArgs(
    val requestId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outState = Bundle()
        __outState.putString("requestId", this.requestId)
        return __outState
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ReviewQabulRequestActivityArgs {
            // The bundle's class loader is set before any value is read from it.
            __bundle.classLoader = ReviewQabulRequestActivityArgs::class.java.classLoader
            val __requestId : String?
            if (__bundle.containsKey("requestId")) {
                __requestId = __bundle.getString("requestId")
                // containsKey alone is not enough, because the key can be present with a null
                // value.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return ReviewQabulRequestActivityArgs(__requestId)
        }
    }
}
