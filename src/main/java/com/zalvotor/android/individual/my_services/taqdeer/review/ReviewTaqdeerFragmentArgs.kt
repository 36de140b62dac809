/*
 * Carries the review screen's one required argument, a SelectServicesViewObject, to and from an
 * Android Bundle under the key "selectServicesViewObject". toBundle stores it as a Parcelable or
 * as a Serializable, depending on which interface the class implements. fromBundle reads it back
 * and throws when the key is missing or holds null, so a built instance never holds null.
 */
package com.zalvotor.android.individual.my_services.taqdeer.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.individual.my_services.taqdeer.service.SelectServicesViewObject
import java.io.Serializable

data class ReviewTaqdeerFragmentArgs(
        val selectServicesViewObject: SelectServicesViewObject
) : NavArgs {
    /**
     * The suppression covers the casts below, which the compiler flags because it cannot see that
     * the runtime isAssignableFrom checks guarantee them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SelectServicesViewObject::class.java)) {
            result.putParcelable("selectServicesViewObject", this.selectServicesViewObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectServicesViewObject::class.java)) {
            result.putSerializable("selectServicesViewObject", this.selectServicesViewObject as Serializable)
        } else {
            throw UnsupportedOperationException(SelectServicesViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewTaqdeerFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own class when it is
            // read back.
            bundle.classLoader = ReviewTaqdeerFragmentArgs::class.java.classLoader
            val __selectServicesViewObject : SelectServicesViewObject?
            if (bundle.containsKey("selectServicesViewObject")) {
                if (Parcelable::class.java.isAssignableFrom(SelectServicesViewObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectServicesViewObject::class.java)) {
                    // bundle.get returns the value whichever interface stored it, so one cast
                    // covers both cases.
                    __selectServicesViewObject = bundle.get("selectServicesViewObject") as SelectServicesViewObject?
                } else {
                    throw UnsupportedOperationException(SelectServicesViewObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__selectServicesViewObject == null) {
                    throw IllegalArgumentException("Argument \"selectServicesViewObject\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectServicesViewObject\" is missing and does not have an android:defaultValue")
            }
            return ReviewTaqdeerFragmentArgs(__selectServicesViewObject)
        }
    }
}
