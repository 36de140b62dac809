/*
 * Holds the three navigation arguments of the appointment success screen and converts them to and
 * from a Bundle. toBundle writes each value under a fixed string key, choosing the Parcelable or
 * Serializable put method by checking the declared class at runtime. fromBundle reads the same
 * keys back through the generic get with a cast and rebuilds the object. The two methods must
 * agree on key names, so renaming a key in one side alone makes fromBundle report the argument as
 * missing.
 */
package com.zalvotor.android.individual.gov.appointment.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import java.io.Serializable

/**
 * transaction must be non-null, oldAppointment may be null but its key must still be present in
 * the bundle, and direction is a plain Int with no default.
 */
data class AppointmentSuccessFragmentArgs(
  val transaction: AppointmentTransaction,
  val oldAppointment: Appointment?,
  val direction: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class rather than the instance, so every call takes the
        // same branch; the throw is reached only when the class implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction)
        } else if (Serializable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(AppointmentTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
            // A null oldAppointment is still stored under its key, which keeps the containsKey
            // check in fromBundle passing for the nullable case.
            result.putParcelable("oldAppointment", this.oldAppointment)
        } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
            result.putSerializable("oldAppointment", this.oldAppointment as Serializable?)
        } else {
            throw UnsupportedOperationException(Appointment::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("direction", this.direction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppointmentSuccessFragmentArgs {
            // Set before any read so Parcelable values of app classes are unmarshalled with this
            // class's loader.
            bundle.setClassLoader(AppointmentSuccessFragmentArgs::class.java.classLoader)
            val __transaction : AppointmentTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(AppointmentTransaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(AppointmentTransaction::class.java)) {
                    __transaction = bundle.get("transaction") as AppointmentTransaction?
                } else {
                    throw UnsupportedOperationException(AppointmentTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected for transaction, unlike
                // oldAppointment below.
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            val __oldAppointment : Appointment?
            if (bundle.containsKey("oldAppointment")) {
                if (Parcelable::class.java.isAssignableFrom(Appointment::class.java) ||
                        Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                    __oldAppointment = bundle.get("oldAppointment") as Appointment?
                } else {
                    throw UnsupportedOperationException(Appointment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is required even though its value may be null, so callers must always
                // write it.
                throw IllegalArgumentException("Required argument \"oldAppointment\" is missing and does not have an android:defaultValue")
            }
            val __direction : Int
            if (bundle.containsKey("direction")) {
                // getInt would return 0 for a missing key, which is why presence is checked first.
                __direction = bundle.getInt("direction")
            } else {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            return AppointmentSuccessFragmentArgs(__transaction, __oldAppointment, __direction)
        }
    }
}
