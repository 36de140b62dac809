/*
 * Kodein type reference for BeneficiaryType, read by RenewIqamaSessionFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class RenewIqamaBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
