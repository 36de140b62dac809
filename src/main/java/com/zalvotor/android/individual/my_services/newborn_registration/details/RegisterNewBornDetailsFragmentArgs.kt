/*
 * Carries the details screen's navigation arguments: a required case id and a pending-children
 * flag that defaults to false. toBundle writes each value under a key named after its property,
 * and fromBundle reads the same keys back. A round trip therefore yields an equal instance.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterNewBornDetailsFragmentArgs(val newbornRegistrationCaseId: String, val hasPendingChilds: Boolean = false) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("newbornRegistrationCaseId", this.newbornRegistrationCaseId)
        result.putBoolean("hasPendingChilds", this.hasPendingChilds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterNewBornDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = RegisterNewBornDetailsFragmentArgs::class.java.classLoader
            // A missing key and a null value for the case id both throw IllegalArgumentException,
            // because the id has no default.
            val __newbornRegistrationCaseId : String?
            if (bundle.containsKey("newbornRegistrationCaseId")) {
                __newbornRegistrationCaseId = bundle.getString("newbornRegistrationCaseId")
                if (__newbornRegistrationCaseId == null) {
                    throw IllegalArgumentException("Argument \"newbornRegistrationCaseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newbornRegistrationCaseId\" is missing and does not have an android:defaultValue")
            }
            val __hasPendingChilds : Boolean
            // An absent flag falls back to false, matching the constructor default. A bundle
            // holding only the case id yields hasPendingChilds = false.
            if (bundle.containsKey("hasPendingChilds")) {
                __hasPendingChilds = bundle.getBoolean("hasPendingChilds")
            } else {
                __hasPendingChilds = false
            }
            return RegisterNewBornDetailsFragmentArgs(__newbornRegistrationCaseId, __hasPendingChilds)
        }
    }
}
