/*
 * Converts the single furijatActionType argument to and from a Bundle under the key
 * "furijatActionType". toBundle picks the put method from the interfaces FurijatActionType
 * implements, and fromBundle reads the same key back, so the key string must stay the same on both
 * sides.
 */
package com.zalvotor.android.individual.my_services.furijat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.FurijatActionType
import java.io.Serializable

data class FurijatActionsActivityArgs(
    val furijatActionType: FurijatActionType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, and Parcelable is tried first, so a
        // type that implements both interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FurijatActionType::class.java)) {
            result.putParcelable("furijatActionType", this.furijatActionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FurijatActionType::class.java)) {
            result.putSerializable("furijatActionType", this.furijatActionType as Serializable)
        } else {
            throw UnsupportedOperationException(FurijatActionType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FurijatActionsActivityArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(FurijatActionsActivityArgs::class.java.classLoader)
            val __furijatActionType : FurijatActionType?
            if (bundle.containsKey("furijatActionType")) {
                if (Parcelable::class.java.isAssignableFrom(FurijatActionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FurijatActionType::class.java)) {
                    // bundle.get returns the stored value whichever put call wrote it, so one cast
                    // covers both the Parcelable and the Serializable case.
                    __furijatActionType = bundle.get("furijatActionType") as FurijatActionType?
                } else {
                    throw UnsupportedOperationException(FurijatActionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, so a
                // caller never gets args without a type.
                if (__furijatActionType == null) {
                    throw IllegalArgumentException("Argument \"furijatActionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"furijatActionType\" is missing and does not have an android:defaultValue")
            }
            return FurijatActionsActivityArgs(__furijatActionType)
        }
    }
}
