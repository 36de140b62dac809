/*
 * Type token that lets Kodein resolve ServiceBeneficiary by its class.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.TypeReference

class ServiceBeneficiaryType : TypeReference<ServiceBeneficiary>()
