/*
 * Holds one required navigation argument, dashboardArgs, and converts it to and from a Bundle
 * under that key. toBundle stores it as a Parcelable or a Serializable, depending on which one the
 * declared class implements. fromBundle reads the value back and rejects a missing key or a null
 * value.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DashboardArgs
import java.io.Serializable

data class UserPassportArgs(
    val dashboardArgs: DashboardArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as a Parcelable;
        // the test uses the declared class, so it gives the same branch for every instance.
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
        fun fromBundle(bundle: Bundle): UserPassportArgs {
            // The class loader is set before reading, so the stored object's class can be resolved
            // when it is unparceled.
            bundle.classLoader = UserPassportArgs::class.java.classLoader
            val __dashboardArgs : DashboardArgs?
            if (bundle.containsKey("dashboardArgs")) {
                if (Parcelable::class.java.isAssignableFrom(DashboardArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
                    // The cast throws ClassCastException if the key holds some other type.
                    __dashboardArgs = bundle.get("dashboardArgs") as DashboardArgs?
                } else {
                    throw UnsupportedOperationException(DashboardArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from the missing-key
                // error below.
                if (__dashboardArgs == null) {
                    throw IllegalArgumentException("Argument \"dashboardArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dashboardArgs\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the value is smart-cast to non-null DashboardArgs.
            return UserPassportArgs(__dashboardArgs)
        }
    }
}
