/*
 * Binds the shared OTP login screen to this app's layout and dependency module, and turns its
 * outcome into navigation. A successful verification yields a Direction, which picks one of three
 * navigation actions. A failure pops this screen off the back stack. Both handlers do nothing when
 * the fragment has no view.
 */
package com.zalvotor.android.individual.login.otp

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.createOtpLoginModule
import com.zenrenex.common.login.CommonOtpLoginFragment
import org.kodein.di.Kodein

class OtpLoginFragment : CommonOtpLoginFragment<Direction>() {

    override fun getLayoutRes(): Int = R.layout.fragment_otp_login

    override fun createModule(): Kodein.Module = createOtpLoginModule()

    override fun doOnSuccess(result: Direction) {
        view?.let {
            when (result) {
                Direction.LOCK_SCREEN -> Navigation.findNavController(it).navigate(
                    R.id.next_app_lock
                )
                Direction.MAIN -> {
                    Navigation.findNavController(it).navigate(R.id.next_main)
                    // Finishing the host activity after navigating removes it. Calling
                    // overridePendingTransition with 0, 0 right after finish turns off its exit
                    // animation.
                    activity?.finish()
                    activity?.overridePendingTransition(0, 0)
                }
                Direction.NOTIFICATION_SETTINGS -> Navigation.findNavController(it).navigate(
                    R.id.next_notification_settings
                )
            }
        }
    }

    override fun doOnError() {
        view?.let { Navigation.findNavController(it).popBackStack() }
    }
}
