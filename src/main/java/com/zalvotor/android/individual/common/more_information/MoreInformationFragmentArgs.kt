/*
 * Holds the one required moreInformation navigation argument and converts it to and from a Bundle
 * under the key "moreInformation". toBundle stores the value with the put method that matches the
 * interface MoreInformation implements, and fromBundle reads that same key back to rebuild the
 * args, so both methods must keep the key in step.
 */
package com.zalvotor.android.individual.common.more_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MoreInformationFragmentArgs(
        val moreInformation: MoreInformation
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
            result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
            result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
            throw UnsupportedOperationException(MoreInformation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreInformationFragmentArgs {
            // Uses this class's loader so that a Parcelable value can be unmarshalled with the
            // app's own classes.
            bundle.classLoader = MoreInformationFragmentArgs::class.java.classLoader
            val __moreInformation : MoreInformation?
            if (bundle.containsKey("moreInformation")) {
                if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java) ||
                        Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
                    // The cast is to a nullable type, so a stored null gets past this line and is
                    // rejected by the check below.
                    __moreInformation = bundle.get("moreInformation") as MoreInformation?
                } else {
                    throw UnsupportedOperationException(MoreInformation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__moreInformation == null) {
                    throw IllegalArgumentException("Argument \"moreInformation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so any bundle that lacks the key fails here.
                throw IllegalArgumentException("Required argument \"moreInformation\" is missing and does not have an android:defaultValue")
            }
            return MoreInformationFragmentArgs(__moreInformation)
        }
    }
}
