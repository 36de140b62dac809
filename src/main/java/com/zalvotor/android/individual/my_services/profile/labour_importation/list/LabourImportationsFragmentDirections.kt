/*
 * Builds the navigation action from the list to the details screen. The companion factory wraps a
 * request id in a private data class. That class exposes the details action id and a bundle
 * carrying the id under "requestId".
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class LabourImportationsFragmentDirections private constructor() {
    private data class NextFragmentLabourImportationDetails(
        val requestId: String
    ) : NavDirections {
        override val actionId: Int = R.id.next_fragment_labour_importation_details

        /**
         * Each read builds a fresh Bundle, so callers never share one.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("requestId", this.requestId)
            return result
        }
    }

    companion object {
        fun nextFragmentLabourImportationDetails(requestId: String): NavDirections =
                NextFragmentLabourImportationDetails(requestId)
    }
}
