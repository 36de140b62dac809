/*
 * Kodein type token for VehicleAuthorizationIssuedViewModel, matching the type
 * VehicleAuthorizationBindType captures.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.vehicles.authorization.issue.success.VehicleAuthorizationIssuedViewModel
import org.kodein.di.TypeReference

class VehicleAuthorizationProviderType : TypeReference<VehicleAuthorizationIssuedViewModel>()
