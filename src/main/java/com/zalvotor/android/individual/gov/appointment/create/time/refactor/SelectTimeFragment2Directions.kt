/*
 * Provides a single argument-free navigation action to the next_review destination, built with
 * ActionOnlyNavDirections.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class SelectTimeFragment2Directions private constructor() {
    companion object {
        fun nextReview(): NavDirections = ActionOnlyNavDirections(R.id.next_review)
    }
}
