/*
 * Carries a single DashboardArgs value between navigation destinations under the bundle key
 * "dashboardArgs". `toBundle` and `fromBundle` mirror each other, choosing Parcelable or
 * Serializable storage by checking the argument type at runtime. Reading fails with an exception
 * when the key is absent, the value is null, or the type supports neither form.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DashboardArgs
import java.io.Serializable

data class PersonPassportArgs(
    val dashboardArgs: DashboardArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
            result.putParcelable("dashboardArgs", this.dashboardArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
            result.putSerializable("dashboardArgs", this.dashboardArgs as Serializable)
        } else {
            throw UnsupportedOperationException(DashboardArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonPassportArgs {
            // Sets the class loader so that unparcelling can find this module's classes.
            bundle.setClassLoader(PersonPassportArgs::class.java.classLoader)
            val __dashboardArgs : DashboardArgs?
            if (bundle.containsKey("dashboardArgs")) {
                if (Parcelable::class.java.isAssignableFrom(DashboardArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
                    // `get` returns whichever form was stored, so the same cast serves both
                    // Parcelable and Serializable storage.
                    __dashboardArgs = bundle.get("dashboardArgs") as DashboardArgs?
                } else {
                    throw UnsupportedOperationException(DashboardArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected because the argument is
                // non-null.
                if (__dashboardArgs == null) {
                    throw IllegalArgumentException("Argument \"dashboardArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"dashboardArgs\" is missing and does not have an android:defaultValue")
            }
            return PersonPassportArgs(__dashboardArgs)
        }
    }
}
