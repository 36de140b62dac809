/*
 * Builds the navigation action from the request screen to the request details screen, packing one
 * LabourImportationsDetailSummary into its argument Bundle. The private constructor and the
 * private data class leave the companion factory as the only way to create the action. Callers
 * hand the returned NavDirections to navigation, which reads actionId and arguments.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

class LabourImportationRequestFragmentDirections private constructor() {
    private data class NextFragmentLabourImportationRequestDetails(
        val labourImportationsDetailSummary: LabourImportationsDetailSummary
    ) : NavDirections {
        override val actionId: Int = R.id.next_fragment_labour_importation_request_details

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check runs each time arguments is read. Parcelable wins over Serializable,
            // and any other type throws UnsupportedOperationException when the Bundle is built,
            // not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java)) {
                result.putParcelable("labourImportationsDetailSummary", this.labourImportationsDetailSummary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LabourImportationsDetailSummary::class.java)) {
                result.putSerializable("labourImportationsDetailSummary", this.labourImportationsDetailSummary as Serializable)
            } else {
                throw UnsupportedOperationException(LabourImportationsDetailSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun nextFragmentLabourImportationRequestDetails(labourImportationsDetailSummary:
                LabourImportationsDetailSummary): NavDirections =
                NextFragmentLabourImportationRequestDetails(labourImportationsDetailSummary)
    }
}
