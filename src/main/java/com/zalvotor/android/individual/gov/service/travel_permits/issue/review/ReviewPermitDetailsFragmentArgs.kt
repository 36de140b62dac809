/*
 * Holds the review screen's single required argument, a TravelPermitCreationDetails, and moves it
 * to and from a Bundle under the key "travelPermitDetails". toBundle writes it as a Parcelable or,
 * failing that, as a Serializable. fromBundle reads it back and throws IllegalArgumentException
 * when the key is absent or its value is null, so an args object never holds null details.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import java.io.Serializable

data class ReviewPermitDetailsFragmentArgs(
    val travelPermitDetails: TravelPermitCreationDetails,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java)) {
            result.putParcelable("travelPermitDetails", this.travelPermitDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java)) {
            result.putSerializable("travelPermitDetails", this.travelPermitDetails as Serializable)
        } else {
            throw UnsupportedOperationException(TravelPermitCreationDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewPermitDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so that
            // stored Parcelable or Serializable data can be turned back into the app's classes.
            bundle.classLoader = ReviewPermitDetailsFragmentArgs::class.java.classLoader
            val travelPermitDetails : TravelPermitCreationDetails?
            if (bundle.containsKey("travelPermitDetails")) {
                if (Parcelable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java) || Serializable::class.java.isAssignableFrom(TravelPermitCreationDetails::class.java)) {
                    // The cast targets the nullable type, so a null stored under the key gets past
                    // here and is rejected by the explicit check that follows rather than by a
                    // cast failure.
                    travelPermitDetails = bundle.get("travelPermitDetails") as TravelPermitCreationDetails?
                } else {
                    throw UnsupportedOperationException(TravelPermitCreationDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a key that is
                // missing altogether.
                if (travelPermitDetails == null) {
                    throw IllegalArgumentException("Argument \"travelPermitDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"travelPermitDetails\" is missing and does not have an android:defaultValue")
            }
            return ReviewPermitDetailsFragmentArgs(travelPermitDetails)
        }
    }
}
