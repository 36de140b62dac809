/*
 * A second ServiceBeneficiary TypeReference, which captures the same type that
 * DefaultBeneficiaryProvider returns.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

class ServiceBeneficiaryProviderTypeRef : TypeReference<ServiceBeneficiary>()
