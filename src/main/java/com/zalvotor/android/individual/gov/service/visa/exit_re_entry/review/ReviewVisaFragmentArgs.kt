/*
 * Carries the single required VisaDetails argument to the review screen and converts it to and
 * from a Bundle under the key "visaDetails". toBundle picks putParcelable or putSerializable
 * depending on which interface VisaDetails implements, and fromBundle reads the same key back, so
 * both sides must use the same key string. fromBundle throws IllegalArgumentException for a
 * missing key or a null value rather than falling back to a default.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VisaDetails
import java.io.Serializable

data class ReviewVisaFragmentArgs(
    val visaDetails: VisaDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java)) {
            result.putParcelable("visaDetails", this.visaDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
            result.putSerializable("visaDetails", this.visaDetails as Serializable)
        } else {
            throw UnsupportedOperationException(VisaDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewVisaFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal VisaDetails using the app's
            // own classes.
            bundle.setClassLoader(ReviewVisaFragmentArgs::class.java.classLoader)
            val __visaDetails : VisaDetails?
            if (bundle.containsKey("visaDetails")) {
                if (Parcelable::class.java.isAssignableFrom(VisaDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisaDetails::class.java)) {
                    __visaDetails = bundle.get("visaDetails") as VisaDetails?
                } else {
                    throw UnsupportedOperationException(VisaDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__visaDetails == null) {
                    throw IllegalArgumentException("Argument \"visaDetails\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visaDetails\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReviewVisaFragmentArgs(__visaDetails)
        }
    }
}
