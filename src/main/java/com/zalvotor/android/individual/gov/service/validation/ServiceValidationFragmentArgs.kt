/*
 * Navigation arguments for the validation screen, carrying only the anonymous flag to and from a
 * Bundle under the key isAnonymous.
 */
package com.zalvotor.android.individual.gov.service.validation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ServiceValidationFragmentArgs(
    val isAnonymous: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAnonymous", this.isAnonymous)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceValidationFragmentArgs {
            bundle.classLoader = ServiceValidationFragmentArgs::class.java.classLoader
            val __anonymous : Boolean
            // A missing key falls back to false, matching the constructor default.
            if (bundle.containsKey("isAnonymous")) {
                __anonymous = bundle.getBoolean("isAnonymous")
            } else __anonymous = false
            return ServiceValidationFragmentArgs(__anonymous)
        }
    }
}
