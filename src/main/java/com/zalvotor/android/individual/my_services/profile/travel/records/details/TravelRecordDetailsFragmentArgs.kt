/*
 * Converts the travel record argument of the details screen to and from a Bundle under the key
 * "record". toBundle picks Parcelable or Serializable storage according to which interface
 * TravelRecordSummary implements, checking Parcelable first. fromBundle reverses this. It throws
 * when the key is missing, when the stored value is null, or when the type is neither Parcelable
 * nor Serializable.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.TravelRecordSummary

import java.io.Serializable

data class TravelRecordDetailsFragmentArgs(val record: TravelRecordSummary) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VALUE_ARGUMENTS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every record takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(TravelRecordSummary::class.java)) {
            result.putParcelable("record", this.record as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TravelRecordSummary::class.java)) {
            result.putSerializable("record", this.record as Serializable)
        } else {
            throw UnsupportedOperationException(TravelRecordSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TravelRecordDetailsFragmentArgs {
            // The class loader is set before reading, so the stored record class can be resolved
            // when the bundle is unpacked.
            bundle.classLoader = TravelRecordDetailsFragmentArgs::class.java.classLoader
            val __record : TravelRecordSummary?
            if (bundle.containsKey("record")) {
                if (Parcelable::class.java.isAssignableFrom(TravelRecordSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(TravelRecordSummary::class.java)) {
                    // Both storage forms are read back with the same untyped get and then cast. A
                    // key present with a null value throws just below.
                    __record = bundle.get("record") as TravelRecordSummary?
                    if (__record == null) {
                        throw IllegalArgumentException("Argument \"record\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TravelRecordSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a bundle without "record" cannot build the
                // arguments.
                throw IllegalArgumentException("Required argument \"record\" is missing and does not have an android:defaultValue")
            }
            return TravelRecordDetailsFragmentArgs(__record)
        }
    }
}
