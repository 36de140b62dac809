/*
 * Stores a single flag for the verification screen in a Bundle under the key "isAccepted" and
 * reads it back from one.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp

import android.os.Bundle
import androidx.navigation.NavArgs

data class SponsorshipChangeVerificationFragmentArgs(val isAccepted : Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAccepted", this.isAccepted)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SponsorshipChangeVerificationFragmentArgs {
            bundle.setClassLoader(SponsorshipChangeVerificationFragmentArgs::class.java.classLoader)
            val __isAccepted : Boolean
            // A missing key falls back to false, the same as the constructor default, so an empty
            // bundle gives isAccepted = false.
            if (bundle.containsKey("isAccepted")) {
                __isAccepted = bundle.getBoolean("isAccepted")
            } else {
                __isAccepted = false
            }
            return SponsorshipChangeVerificationFragmentArgs(__isAccepted)
        }
    }
}
