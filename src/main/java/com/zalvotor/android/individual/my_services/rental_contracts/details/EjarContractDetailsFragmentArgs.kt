/*
 * Carries the required contractId argument into EjarContractDetailsFragment. toBundle stores it
 * under "contractId", and fromBundle reads the same key back and rejects any bundle that lacks it.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.details

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class EjarContractDetailsFragmentArgs(
    val contractId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EjarContractDetailsFragmentArgs {
            bundle.setClassLoader(EjarContractDetailsFragmentArgs::class.java.classLoader)
            val __contractId : String?
            if (bundle.containsKey("contractId")) {
                // getString can still return null when the key exists with a null value, so the
                // null check below is needed. Either failure raises IllegalArgumentException;
                // there is no default value.
                __contractId = bundle.getString("contractId")
                if (__contractId == null) {
                    throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            return EjarContractDetailsFragmentArgs(__contractId)
        }
    }
}
