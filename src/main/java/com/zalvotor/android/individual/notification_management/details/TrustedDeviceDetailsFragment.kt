/*
 * Fits the shared trusted device details screen to the individual app by supplying its layout and
 * loading animation, and takes the device number from navigation arguments.
 */
package com.zalvotor.android.individual.notification_management.details

import androidx.navigation.fragment.navArgs
import com.zalvotor.android.individual.R
import com.zenrenex.common.notification_management.details.CommonTrustedDeviceDetailsFragment

class TrustedDeviceDetailsFragment : CommonTrustedDeviceDetailsFragment() {

    private val args by navArgs<TrustedDeviceDetailsFragmentArgs>()

    override fun getLayoutRes() = R.layout.fragment_device_details

    override val animationPrimary = R.drawable.individual_anim_loading_primary

    /**
     * If the arguments lack deviceNumber, the first read throws IllegalArgumentException from
     * fromBundle.
     */
    override val deviceNumber: String
        get() = args.deviceNumber
}
