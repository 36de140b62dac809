/*
 * Captures SamisIdentityServicesTypeModel as a Kodein TypeReference for use as its bind key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import org.kodein.di.TypeReference

class SamisIdentityServicesTypeModelBindTypeRef : TypeReference<SamisIdentityServicesTypeModel>()
