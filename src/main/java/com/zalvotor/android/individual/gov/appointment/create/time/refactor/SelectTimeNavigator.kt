package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.zalvotor.android.individual.R

/**
 * Create goes straight to review. Update passes the press to UpdateTimeViewModel2, which must be
 * set before use.
 */
sealed class SelectTimeNavigator {

    class CreateAppointmentNavigator(private val navController: NavController):SelectTimeNavigator() {
        override fun next() =
            navController.navigate(R.id.next_review)

        override fun getButtonText() = R.string.review_details

        override fun isUpdate() = false
    }

    class UpdateAppointmentNavigator : SelectTimeNavigator() {
        /**
         * [updateTimeViewModel] must be initialized before any other method is called on
         * [UpdateAppointmentNavigator]
         * */
        lateinit var updateTimeViewModel: UpdateTimeViewModel2

        override fun next() {
            updateTimeViewModel.onNextPressed()
        }

        override fun getButtonText() = R.string.update_appointment

        override fun isUpdate() = true
    }

    /** Move the user to the next step in the flow */
    abstract fun next()

    /** The text to place on the next button. */
    @StringRes
    abstract fun getButtonText(): Int

    /**
     * True only for UpdateAppointmentNavigator.
     */
    abstract fun isUpdate(): Boolean
}
