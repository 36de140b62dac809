package com.zalvotor.android.individual.vehicles.authorization.details.view

import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zenrenex.common.view.adapter2.Item2

/**
 * View object for vehicle authorization details
 */
class VehicleAuthorizationViewObject(val items: List<Item2>, val action: VehicleAuthorizationAction)
