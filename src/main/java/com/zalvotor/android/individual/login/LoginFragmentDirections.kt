/*
 * Wraps the next_otp action as NavDirections, and the private constructor leaves only the
 * companion factory.
 */
package com.zalvotor.android.individual.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun nextOtp(): NavDirections = ActionOnlyNavDirections(R.id.next_otp)
    }
}
