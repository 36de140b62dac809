/*
 * Converts the single required isMinor navigation argument between a Bundle and a typed object.
 * toBundle writes it under the key "isMinor", and fromBundle reads it back from that same key, so
 * the two strings must stay identical.
 */
package com.zalvotor.android.individual.gov.service.passport.print

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrintDeliveryFormFragmentArgs(
    val isMinor: Boolean // Denotes if the argument belongs to a minor or major
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isMinor", this.isMinor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrintDeliveryFormFragmentArgs {
            bundle.classLoader = PrintDeliveryFormFragmentArgs::class.java.classLoader
            val __isMinor : Boolean
            // A missing key throws instead of quietly becoming false, which is what getBoolean
            // returns for an absent key.
            if (bundle.containsKey("isMinor")) {
                __isMinor = bundle.getBoolean("isMinor")
            } else {
                throw IllegalArgumentException("Required argument \"isMinor\" is missing and does not have an android:defaultValue")
            }
            return PrintDeliveryFormFragmentArgs(__isMinor)
        }
    }

}
