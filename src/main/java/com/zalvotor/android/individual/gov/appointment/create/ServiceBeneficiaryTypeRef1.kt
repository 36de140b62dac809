/*
 * Captures ServiceBeneficiary as a Kodein type key through the superclass argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

class ServiceBeneficiaryTypeRef1 : TypeReference<ServiceBeneficiary>()
