/*
 * Captures ServiceBeneficiary, the type that DefaultBeneficiaryProvider returns, as a binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

class ServiceBeneficiaryBindTypeRef : TypeReference<ServiceBeneficiary>()
