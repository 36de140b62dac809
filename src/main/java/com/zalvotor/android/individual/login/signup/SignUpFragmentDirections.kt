/*
 * Gives argument-free NavDirections for the sign-up screen's three actions: change base, login and
 * select public service. Each wraps only its action id, and the private constructor leaves the
 * companion functions as the only entry points.
 */
package com.zalvotor.android.individual.login.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun nextChangeBase(): NavDirections = ActionOnlyNavDirections(R.id.next_change_base)

        fun nextLogin(): NavDirections = ActionOnlyNavDirections(R.id.next_login)

        fun nextSelectPublicService(): NavDirections =
            ActionOnlyNavDirections(R.id.next_select_public_service)
    }
}
