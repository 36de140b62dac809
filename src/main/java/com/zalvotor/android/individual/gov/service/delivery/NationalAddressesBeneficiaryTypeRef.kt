/*
 * Kodein type token for BeneficiaryType, resolved by GetNationalAddressesProvider.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class NationalAddressesBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
