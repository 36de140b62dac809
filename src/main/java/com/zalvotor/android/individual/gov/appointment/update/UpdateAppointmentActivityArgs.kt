/*
 * Converts the arguments of UpdateAppointmentActivity to and from a Bundle, and the activity reads
 * them lazily from its intent extras through fromBundle. toBundle writes four keys: "sector",
 * "isAnonymous", "serviceName" and "appointment". fromBundle reads the same keys back and needs
 * the names to match exactly. Sector, isAnonymous and appointment are required, while serviceName
 * falls back to a single space.
 */
package com.zalvotor.android.individual.gov.appointment.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.repository.appointment.Sector
import java.io.Serializable

/**
 * The single-space default for serviceName matches the value fromBundle uses when that key is
 * absent.
 */
data class UpdateAppointmentActivityArgs(
        val sector: Sector,
        val isAnonymous: Boolean,
        val serviceName: String = " ",
        val appointment: Appointment
) : NavArgs {
        fun toBundle(): Bundle {
                val result = Bundle()
                // The check tests Sector's class at runtime, and Parcelable wins over Serializable
                // for a type that implements both; the cast below cannot fail once the check
                // passes.
                if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                        result.putParcelable("sector", this.sector as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                        result.putSerializable("sector", this.sector as Serializable)
                } else {
                        // A Kotlin enum is Serializable and so takes the branch above; this throw
                        // is only reached by a type that implements neither interface.
                        throw UnsupportedOperationException(
                                "${Sector::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                }
                // serviceName is always written, so a bundle built here never falls back to the
                // default when read.
                result.putBoolean("isAnonymous", this.isAnonymous)
                result.putString("serviceName", this.serviceName)
                // Appointment is stored by the same Parcelable-then-Serializable rule used for
                // sector.
                if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
                        result.putParcelable("appointment", this.appointment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                        result.putSerializable("appointment", this.appointment as Serializable)
                } else {
                        throw UnsupportedOperationException(
                                "${Appointment::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                }
                return result
        }

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): UpdateAppointmentActivityArgs {
                        // Setting the class loader lets the bundle rebuild app-defined Parcelable
                        // or Serializable values such as Appointment when they are read with get.
                        bundle.setClassLoader(UpdateAppointmentActivityArgs::class.java.classLoader)
                        val __sector : Sector?
                        if (bundle.containsKey("sector")) {
                                if (Parcelable::class.java.isAssignableFrom(Sector::class.java) ||
                                        Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                                        // get returns whichever form was stored, and the cast
                                        // throws ClassCastException if a value of another type
                                        // sits under the key.
                                        __sector = bundle.get("sector") as Sector?
                                } else {
                                        throw UnsupportedOperationException(Sector::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                // A key that is present but holds null is rejected separately from
                                // a missing key, with its own message.
                                if (__sector == null) {
                                        throw IllegalArgumentException("Argument \"sector\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"sector\" is missing and does not have an android:defaultValue")
                        }
                        val __isAnonymous : Boolean
                        if (bundle.containsKey("isAnonymous")) {
                                // getBoolean would return false for a missing key, so the
                                // containsKey check makes absence an error instead of a silent
                                // false.
                                __isAnonymous = bundle.getBoolean("isAnonymous")
                        } else {
                                throw IllegalArgumentException("Required argument \"isAnonymous\" is missing and does not have an android:defaultValue")
                        }
                        val __serviceName : String?
                        if (bundle.containsKey("serviceName")) {
                                // For example, a serviceName key mapped to null throws here,
                                // whereas no key at all yields " ".
                                __serviceName = bundle.getString("serviceName")
                                if (__serviceName == null) {
                                        throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                __serviceName = " "
                        }
                        val __appointment : Appointment?
                        if (bundle.containsKey("appointment")) {
                                if (Parcelable::class.java.isAssignableFrom(Appointment::class.java) ||
                                        Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                                        // Appointment follows the same read, cast and null checks
                                        // as sector.
                                        __appointment = bundle.get("appointment") as Appointment?
                                } else {
                                        throw UnsupportedOperationException(Appointment::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                if (__appointment == null) {
                                        throw IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue")
                        }
                        // Every local is non-null at this point, because each path that could
                        // leave one null or unset has already thrown.
                        return UpdateAppointmentActivityArgs(__sector, __isAnonymous, __serviceName,
                                __appointment)
                }
        }
}
