/*
 * Builds the navigation action from the visit visa list to the details screen. It carries borderId
 * as a string argument under the "borderId" key.
 */
package com.zalvotor.android.individual.my_services.visit_visas.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class VisitVisasFragmentDirections private constructor() {
  private data class NextFragmentVisitVisaDetails(
    val borderId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_fragment_visit_visa_details

    /**
     * A new Bundle is built on every access.
     */
    override val arguments: Bundle get() {
      return Bundle().apply {
        putString("borderId", this@NextFragmentVisitVisaDetails.borderId)
      }
    }
  }

  companion object {
    fun nextFragmentVisitVisaDetails(borderId: String): NavDirections =
        NextFragmentVisitVisaDetails(borderId)
  }
}
