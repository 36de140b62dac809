/*
 * Carries the two navigation arguments of the card view screen and converts them to and from a
 * Bundle; toBundle writes the same keys that fromBundle requires, so fromBundle(args.toBundle())
 * yields an equal object.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewDigitalCardFragmentArgs(
    val digitalCardId: String,
    val isDigitalCardExpired: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("digitalCardId", this.digitalCardId)
        result.putBoolean("isDigitalCardExpired", this.isDigitalCardExpired)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewDigitalCardFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ViewDigitalCardFragmentArgs::class.java.classLoader
            val __digitalCardId : String?
            if (bundle.containsKey("digitalCardId")) {
                __digitalCardId = bundle.getString("digitalCardId")
                // A key can be present yet hold null; that case is rejected separately from a
                // missing key.
                if (__digitalCardId == null) {
                    throw IllegalArgumentException("Argument \"digitalCardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"digitalCardId\" is missing and does not have an android:defaultValue")
            }
            val __isDigitalCardExpired : Boolean
            // getBoolean returns false for an absent key, so this presence check is what tells a
            // missing flag apart from a stored false.
            if (bundle.containsKey("isDigitalCardExpired")) {
                __isDigitalCardExpired = bundle.getBoolean("isDigitalCardExpired")
            } else {
                throw IllegalArgumentException("Required argument \"isDigitalCardExpired\" is missing and does not have an android:defaultValue")
            }
            return ViewDigitalCardFragmentArgs(__digitalCardId, __isDigitalCardExpired)
        }
    }
}
