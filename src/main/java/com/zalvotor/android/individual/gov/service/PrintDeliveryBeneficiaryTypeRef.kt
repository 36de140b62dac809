/*
 * Kodein type reference capturing BeneficiaryType for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class PrintDeliveryBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
