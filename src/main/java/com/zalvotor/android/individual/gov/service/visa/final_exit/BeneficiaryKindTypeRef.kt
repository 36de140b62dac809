/*
 * Type token for BeneficiaryType, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class BeneficiaryKindTypeRef : TypeReference<BeneficiaryType>()
