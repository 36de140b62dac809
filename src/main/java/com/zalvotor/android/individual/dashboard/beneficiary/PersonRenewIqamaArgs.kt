/*
 * Packs the one required DashboardArgs value for a navigation destination into a Bundle under the
 * key "dashboardArgs", and rebuilds the args object from such a Bundle. toBundle writes the value
 * under that key and fromBundle reads the same key back, so the key string must match on both
 * sides.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DashboardArgs
import java.io.Serializable

data class PersonRenewIqamaArgs(
    val dashboardArgs: DashboardArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. If it implements neither, the call throws rather than returning a partial
        // Bundle.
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PersonRenewIqamaArgs {
            // Sets the class loader before reading so that the stored object's class can be found
            // when the bundle is unparceled.
            bundle.setClassLoader(PersonRenewIqamaArgs::class.java.classLoader)
            val __dashboardArgs :DashboardArgs?
            if (bundle.containsKey("dashboardArgs")) {
                if (Parcelable::class.java.isAssignableFrom(DashboardArgs::class.java) ||
                   Serializable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both paths. A value of another type under this key fails here with
                    // ClassCastException.
                    __dashboardArgs = bundle.get("dashboardArgs") as DashboardArgs?
                } else {
                    throw UnsupportedOperationException(DashboardArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, just like a missing key, so the returned
                // args always hold a non-null value.
                if (__dashboardArgs == null) {
                    throw IllegalArgumentException("Argument \"dashboardArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dashboardArgs\" is missing and does not have an android:defaultValue")
            }
            return PersonRenewIqamaArgs(__dashboardArgs)
        }
    }
}
