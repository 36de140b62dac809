/*
 * Supplies the app-specific parts of a shared notification-settings screen: a view object built
 * from the configured trusted-device limit and a loading animation, the layout, and the exit
 * route. When settings are done it navigates to the main destination, then finishes the host
 * activity with no close animation.
 */
package com.zalvotor.android.individual.notification_management.settings

import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.notification_management.settings.CommonNotificationSettingsFragment
import com.zenrenex.common.notification_management.settings.NotificationSettingsViewObject
import org.kodein.di.generic.instance

class NotificationSettingsFragment : CommonNotificationSettingsFragment() {

    private val configurationRepository by instance<ConfigurationRepository>()

    /**
     * Built anew on each read, so it uses whatever maxTrustedDevices the repository returns at
     * that moment.
     */
    override val notificationSettingsViewObject: NotificationSettingsViewObject
        get() = NotificationSettingsViewObject(
            configurationRepository.maxTrustedDevices,
            R.drawable.individual_anim_loading_primary
        )

    override fun navigateToMain() {
        Navigation.findNavController(requireView()).navigate(R.id.next_main)
        // Finishing after navigate keeps this host activity off the back stack; the zero
        // animations below suppress its exit transition.
        activity?.finish()
        activity?.overridePendingTransition(0, 0)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_notification_settings

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
