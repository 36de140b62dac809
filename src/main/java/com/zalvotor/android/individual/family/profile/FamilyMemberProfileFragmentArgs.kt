/*
 * Carries the profile screen's one navigation argument, the person id, and converts it to and from
 * a Bundle under the key "personId".
 */
package com.zalvotor.android.individual.family.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class FamilyMemberProfileFragmentArgs(
    val personId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("personId", this.personId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FamilyMemberProfileFragmentArgs {
            bundle.classLoader = FamilyMemberProfileFragmentArgs::class.java.classLoader
            val __personId : String?
            if (bundle.containsKey("personId")) {
                __personId = bundle.getString("personId")
                if (__personId == null) {
                    throw IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            return FamilyMemberProfileFragmentArgs(__personId)
        }
    }
}
