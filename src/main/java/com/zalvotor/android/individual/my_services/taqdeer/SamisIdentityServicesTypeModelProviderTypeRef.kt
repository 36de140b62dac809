/*
 * Captures SamisIdentityServicesTypeModel again, for use as the provider-side binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import org.kodein.di.TypeReference

class SamisIdentityServicesTypeModelProviderTypeRef : TypeReference<SamisIdentityServicesTypeModel>()
