/*
 * Navigates from the view's nav controller to the OTP destination when invoked, so it can be
 * passed anywhere a (Unit) -> Unit callback is expected, always sending true as the verification
 * screen's argument.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.otp.SponsorshipChangeVerificationFragmentArgs

internal class OtpNavigationListener(private val view : View) : (Unit) -> Unit {
    private fun navigateToOtp(u:Unit)
    {
        Navigation.findNavController(view).navigate(
            R.id.next_otp,
            SponsorshipChangeVerificationFragmentArgs(true).toBundle()
        )
    }
    /**
     * The Unit argument carries no data, so every call triggers the same navigation.
     */
    override fun invoke(p1: Unit) {
        navigateToOtp(p1)
    }
}
