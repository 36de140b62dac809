/*
 * Builds NavDirections for the next action and puts a device number into its argument bundle. Only
 * the companion factory next creates them, because both the class constructor and Next are
 * private.
 */
package com.zalvotor.android.individual.notification_management.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class TrustedDevicesListFragmentDirections private constructor() {
    private data class Next(
        val deviceNumber: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.next

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceNumber", this.deviceNumber)
                return result
            }
    }

    companion object {
        fun next(deviceNumber: String): NavDirections = Next(deviceNumber)
    }
}
