/*
 * Kodein type token for VehicleAuthorizationIssuedViewModel; VehicleAuthorizationProviderType
 * captures the same type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.vehicles.authorization.issue.success.VehicleAuthorizationIssuedViewModel
import org.kodein.di.TypeReference

class VehicleAuthorizationBindType : TypeReference<VehicleAuthorizationIssuedViewModel>()
