/*
 * Kodein type token for VehicleAuthorizationCancelledViewModel; its provider counterpart names the
 * same type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.vehicles.authorization.details.success.VehicleAuthorizationCancelledViewModel
import org.kodein.di.TypeReference

class VehicleAuthorizationCancelledBindType :
    TypeReference<VehicleAuthorizationCancelledViewModel>()
