/*
 * Type token for Beneficiary, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.Beneficiary
import org.kodein.di.TypeReference

class BeneficiaryTypeRef : TypeReference<Beneficiary>()
