/*
 * Fits the shared trusted devices list to the individual app. It chooses the layout and the
 * INDIVIDUAL classification, and builds a view object whose device limit comes from the injected
 * ConfigurationRepository. When a device is picked, it goes to the details screen and passes that
 * device's number in a bundle built by TrustedDeviceDetailsFragmentArgs.
 */
package com.zalvotor.android.individual.notification_management.list

import androidx.navigation.Navigation
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.notification_management.details.TrustedDeviceDetailsFragmentArgs
import com.zenrenex.common.notification_management.list.CommonTrustedDevicesListFragment
import com.zenrenex.common.notification_management.list.TrustedDevicesListViewObject
import com.zenrenex.data.model.EvdaraClassification
import org.kodein.di.generic.instance

class TrustedDevicesListFragment : CommonTrustedDevicesListFragment() {

    private val configurationRepository: ConfigurationRepository by instance()

    override fun getLayoutRes() = R.layout.fragment_trusted_devices_list

    override fun getEvdaraClassification() = EvdaraClassification.INDIVIDUAL

    /**
     * Each call reads maxTrustedDevices again, so the limit is whatever the repository holds at
     * that moment.
     */
    override fun getTrustedDevicesListViewObject() = TrustedDevicesListViewObject(
        maximumTrustedDevices = configurationRepository.maxTrustedDevices,
        emptyPlaceHolder = R.drawable.ic_no_trusted_devices,
        animationPrimary = R.drawable.individual_anim_loading_primary
    )

    override fun goToDetails(deviceNumber: String) {
        // The bundle uses the deviceNumber key that fromBundle on the details side expects.
        Navigation.findNavController(requireView()).navigate(
            R.id.next,
            TrustedDeviceDetailsFragmentArgs(
                deviceNumber
            ).toBundle()
        )
    }

}
