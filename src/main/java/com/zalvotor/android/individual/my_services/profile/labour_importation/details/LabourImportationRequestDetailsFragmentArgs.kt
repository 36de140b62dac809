/*
 * Carries the one required navigation argument, a LabourImportationsDetailSummary, to the details
 * screen. toBundle stores it under the key labourImportationsDetailSummary, and fromBundle reads
 * the same key back, so both must use that exact string. Both methods accept the type only if it
 * is Parcelable or Serializable, and throw UnsupportedOperationException otherwise.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import java.io.Serializable

data class LabourImportationRequestDetailsFragmentArgs(
    val labourImportationsDetailSummary :LabourImportationsDetailSummary
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java)) {
            result.putParcelable("labourImportationsDetailSummary", this.labourImportationsDetailSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java)) {
            result.putSerializable("labourImportationsDetailSummary", this.labourImportationsDetailSummary as Serializable)
        } else {
            throw UnsupportedOperationException(LabourImportationsDetailSummary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LabourImportationRequestDetailsFragmentArgs {
            // The class loader is set so that the stored object's class can be resolved when the
            // bundle is unmarshalled.
            bundle.classLoader = LabourImportationRequestDetailsFragmentArgs::class.java.classLoader
            val labourImportationsDetailSummary :LabourImportationsDetailSummary?
            if (bundle.containsKey("labourImportationsDetailSummary")) {
                if (Parcelable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java) ||
                    Serializable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java)) {
                    // bundle.get returns whichever form was stored, so this one read serves both
                    // the Parcelable and the Serializable path.
                    labourImportationsDetailSummary= bundle.get("labourImportationsDetailSummary") as LabourImportationsDetailSummary?
                } else {
                    throw UnsupportedOperationException(LabourImportationsDetailSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, and a missing key is rejected
                // below. For example, an empty Bundle throws IllegalArgumentException with the
                // missing-argument message.
                if (labourImportationsDetailSummary== null) {
                    throw IllegalArgumentException("Argument \"labourImportationsDetailSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"labourImportationsDetailSummary\" is missing and does not have an android:defaultValue")
            }
            return LabourImportationRequestDetailsFragmentArgs(labourImportationsDetailSummary)
        }
    }
}
