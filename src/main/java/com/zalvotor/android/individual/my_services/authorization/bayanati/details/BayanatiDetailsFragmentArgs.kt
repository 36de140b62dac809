/*
 * Carries the one required BayanatiAuthorization argument for the details screen into and out of
 * an Android Bundle under the key "bayanatiAuthorization". toBundle stores it as a Parcelable or a
 * Serializable, depending on which interface the model class implements. fromBundle reads it back
 * from the same key and throws if the key is absent or its value is null.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.BayanatiAuthorization
import java.io.Serializable

data class BayanatiDetailsFragmentArgs(
    val bayanatiAuthorization: BayanatiAuthorization
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a class that implements both interfaces is stored
        // with putParcelable; both branches use the key that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(BayanatiAuthorization::class.java)) {
            result.putParcelable("bayanatiAuthorization", this.bayanatiAuthorization as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BayanatiAuthorization::class.java)) {
            result.putSerializable("bayanatiAuthorization", this.bayanatiAuthorization as Serializable)
        } else {
            throw UnsupportedOperationException(BayanatiAuthorization::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BayanatiDetailsFragmentArgs {
            // The bundle gets this class's loader before it is read, so it can rebuild the app's
            // own model class from a parcel.
            bundle.classLoader = BayanatiDetailsFragmentArgs::class.java.classLoader
            val __bayanatiAuthorization : BayanatiAuthorization?
            if (bundle.containsKey("bayanatiAuthorization")) {
                if (Parcelable::class.java.isAssignableFrom(BayanatiAuthorization::class.java) ||
                        Serializable::class.java.isAssignableFrom(BayanatiAuthorization::class.java)) {
                    // bundle.get returns whichever form was stored, so this one cast covers both
                    // the Parcelable path and the Serializable path.
                    __bayanatiAuthorization =
                        bundle.get("bayanatiAuthorization") as BayanatiAuthorization?
                } else {
                    throw UnsupportedOperationException(BayanatiAuthorization::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, so the args object that
                // is returned always holds an authorization.
                if (__bayanatiAuthorization == null) {
                    throw IllegalArgumentException("Argument \"bayanatiAuthorization\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bayanatiAuthorization\" is missing and does not have an android:defaultValue")
            }
            return BayanatiDetailsFragmentArgs(__bayanatiAuthorization)
        }
    }
}
