/*
 * Kodein type token for VehicleAuthorizationCancelledViewModel, the same type
 * VehicleAuthorizationCancelledBindType names.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.vehicles.authorization.details.success.VehicleAuthorizationCancelledViewModel
import org.kodein.di.TypeReference

class VehicleAuthorizationCancelledProviderType :
    TypeReference<VehicleAuthorizationCancelledViewModel>()
