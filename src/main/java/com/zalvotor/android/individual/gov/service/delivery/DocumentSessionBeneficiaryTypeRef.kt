/*
 * Kodein type token identifying BeneficiaryType as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

internal class DocumentSessionBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
