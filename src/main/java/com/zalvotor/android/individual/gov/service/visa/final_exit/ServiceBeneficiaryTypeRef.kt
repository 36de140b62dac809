/*
 * Type token for ServiceBeneficiary, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

class ServiceBeneficiaryTypeRef : TypeReference<ServiceBeneficiary>()
