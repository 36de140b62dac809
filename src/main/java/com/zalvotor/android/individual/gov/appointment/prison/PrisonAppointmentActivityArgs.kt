/*
 * Carries a service name between navigation destinations inside a Bundle. toBundle stores it under
 * the key serviceName, and fromBundle reads it back, using the constructor's default when the key
 * is absent.
 */
package com.zalvotor.android.individual.gov.appointment.prison

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PrisonAppointmentActivityArgs(
    val serviceName: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrisonAppointmentActivityArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PrisonAppointmentActivityArgs::class.java.classLoader
            val __serviceName : String?
            if (bundle.containsKey("serviceName")) {
                __serviceName = bundle.getString("serviceName")
                // A key that is present but holds null is rejected here instead of falling back to
                // the default.
                if (__serviceName == null) {
                    throw IllegalArgumentException(
                        "Argument \"serviceName\" is marked as non-null" +
                                " but was passed a null value."
                    )
                }
                } else {
                    __serviceName = " "
                }
            return PrisonAppointmentActivityArgs(__serviceName)
        }
    }
}
