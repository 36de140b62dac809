/*
 * Kodein type reference for BeneficiaryType, read by GetIqamaDetailsFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class GetIqamaDetailsBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
