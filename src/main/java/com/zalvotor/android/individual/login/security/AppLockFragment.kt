/*
 * Runs the app-lock setup screen on top of the shared base fragment, which builds its view model
 * from the module returned by createModule. This class reacts to two live data streams. A true
 * action result hands control to the host activity's lock flow, whose biometric callback calls
 * onEnabled. A false result, or any go-next event, leads to navigateNext, which picks the next
 * destination.
 */
package com.zalvotor.android.individual.login.security

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.createEnableProtectionModule
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.login.security.CommonAppLockFragment
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.data.NotificationUtils
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AppLockFragment : CommonAppLockFragment<Boolean>() {


    override fun createModule(): Kodein.Module {
        return createEnableProtectionModule()
    }


    /**
     * Resolved through Kodein's instance delegate, so the lookup happens when navigateNext first
     * reads it.
     */
    val notificationUtils by instance<NotificationUtils>()

    override fun navigateNext() {
        // Does nothing once the view is gone, since the NavController is found from a view.
        view?.let {
            if (notificationUtils.canSkipNotificationSettings()) {
                Navigation.findNavController(it).navigate(R.id.next_main)
                // Finishing the host activity after navigating means back does not return to this
                // setup flow.
                activity?.finish()
                return
            }
            // The build variant is fixed at compile time
            val buildVariant = "release"
            if (buildVariant != "releaseSoftLaunch" && buildVariant != "release") {
                Navigation.findNavController(it).navigate(R.id.next_notification_settings)
            } else {
                Navigation.findNavController(it).navigate(R.id.next_main)
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isSecure is the keyguard check posted by onAction; startActivityForResult is routed
        // through this fragment so the result comes back here.
        viewModel.actionLiveData.observe(viewLifecycleOwner, Observer { isSecure ->
            if (isSecure) {
                (activity as BaseActivity).isTogglingSecurity = true
                (getNonNullActivity() as BaseActivity).handleAppLock(
                    biometricAction = { viewModel.onEnabled() },
                    startActivityForResultAction = { intent, requestCode ->
                        startActivityForResult(intent, requestCode)
                    }
                )
            } else {
                navigateNext()
            }
        })

        // The posted value is ignored, so any emission, including false from onEnableLater, moves
        // on.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            navigateNext()
        })
    }
}
