/*
 * Packs and unpacks the single required AppointmentLocationPicker argument to and from an Android
 * Bundle under the key "appointmentLocationPicker". toBundle writes the value and fromBundle
 * rebuilds the args from it, throwing IllegalArgumentException when the key is absent or holds
 * null. Both methods choose a storage path by checking whether the enum type is Parcelable or
 * Serializable. Kotlin enums extend java.lang.Enum, which implements Serializable, so the
 * Serializable path is the one taken.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AppointmentLocationPickerFragmentArgs(
    val appointmentLocationPicker: AppointmentLocationPicker
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Enums do not implement Parcelable, so this test is false and the Serializable branch
        // below stores the value.
        if (Parcelable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)) {
            result.putParcelable("appointmentLocationPicker", this.appointmentLocationPicker as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)) {
            result.putSerializable("appointmentLocationPicker", this.appointmentLocationPicker as Serializable)
        } else {
            // An enum is always Serializable, so this branch does not run for this type.
            throw UnsupportedOperationException(AppointmentLocationPicker::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppointmentLocationPickerFragmentArgs {
            // Setting the class loader lets the bundle resolve the app's enum class when it reads
            // back a value restored from a parcel.
            bundle.classLoader = AppointmentLocationPickerFragmentArgs::class.java.classLoader
            val appointmentLocationPicker : AppointmentLocationPicker?
            if (bundle.containsKey("appointmentLocationPicker")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)
                    || Serializable::class.java.isAssignableFrom(AppointmentLocationPicker::class.java)) {
                    // The serialized enum comes back as its constant and is cast to the nullable
                    // enum type.
                    appointmentLocationPicker = bundle.get("appointmentLocationPicker") as AppointmentLocationPicker?
                } else {
                    throw UnsupportedOperationException(AppointmentLocationPicker::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key exists but maps to null, which a non-null argument cannot accept.
                if (appointmentLocationPicker == null) {
                    throw IllegalArgumentException("Argument \"appointmentLocationPicker\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointmentLocationPicker\" is missing and does not have an android:defaultValue")
            }
            return AppointmentLocationPickerFragmentArgs(appointmentLocationPicker)
        }
    }
}
