/*
 * Carries the single required navigation argument of the digital ID review screen, a
 * DigitalCardType, to and from a Bundle under the key digitalCardType. toBundle and fromBundle
 * must agree on that key and on the storage route. The route is chosen at runtime by whether
 * DigitalCardType implements Parcelable or Serializable.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DigitalCardType
import java.io.Serializable

data class ReviewDigitalIdFragmentArgs(
    val digitalCardType: DigitalCardType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; an enum type, being Serializable, takes the putSerializable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
            result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
            result.putSerializable("digitalCardType", this.digitalCardType as Serializable)
        } else {
            throw UnsupportedOperationException(DigitalCardType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDigitalIdFragmentArgs {
            // Setting the class loader first lets a Parcelable value of an app class be
            // unmarshalled when it is read.
            bundle.classLoader = ReviewDigitalIdFragmentArgs::class.java.classLoader
            val __digitalCardType : DigitalCardType?
            if (bundle.containsKey("digitalCardType")) {
                if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                    // A stored value of another type fails this cast with a ClassCastException.
                    __digitalCardType = bundle.get("digitalCardType") as DigitalCardType?
                } else {
                    throw UnsupportedOperationException(DigitalCardType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__digitalCardType == null) {
                    throw IllegalArgumentException("Argument \"digitalCardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default. A present but
                // null value is rejected just above.
                throw IllegalArgumentException("Required argument \"digitalCardType\" is missing and does not have an android:defaultValue")
            }
            return ReviewDigitalIdFragmentArgs(__digitalCardType)
        }
    }
}
