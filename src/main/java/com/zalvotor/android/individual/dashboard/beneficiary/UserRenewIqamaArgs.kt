/*
 * Carries one required DashboardArgs value to a navigation destination in a Bundle under the key
 * "dashboardArgs". toBundle writes it and fromBundle reads it back, and both pick Parcelable or
 * Serializable storage by checking DashboardArgs' class at runtime.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DashboardArgs
import java.io.Serializable

data class UserRenewIqamaArgs(
    val dashboardArgs: DashboardArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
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
        fun fromBundle(bundle: Bundle): UserRenewIqamaArgs {
            // Setting the class loader lets the Bundle rebuild the app's own DashboardArgs class
            // when it reads the value.
            bundle.setClassLoader(UserRenewIqamaArgs::class.java.classLoader)
            val __dashboardArgs : DashboardArgs?
            if (bundle.containsKey("dashboardArgs")) {
                if (Parcelable::class.java.isAssignableFrom(DashboardArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(DashboardArgs::class.java)) {
                    __dashboardArgs = bundle.get("dashboardArgs") as DashboardArgs?
                } else {
                    throw UnsupportedOperationException(DashboardArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args never hold null.
                if (__dashboardArgs == null) {
                    throw IllegalArgumentException("Argument \"dashboardArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dashboardArgs\" is missing and does not have an android:defaultValue")
            }
            return UserRenewIqamaArgs(__dashboardArgs)
        }
    }
}
