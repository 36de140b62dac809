/*
 * Carries the deposited amount and the ordered license rows that the view model builds for
 * display.
 */
package com.zalvotor.android.individual.my_services.profile.driving_license

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class DrivingLicenseViewObject (
    val amountDeposited: Resource,
    val items: List<Item2>,
)
