/*
 * Kodein type token for resolving a ServiceBeneficiary instance from the container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

internal class ServiceBeneficiaryType : TypeReference<ServiceBeneficiary>()
