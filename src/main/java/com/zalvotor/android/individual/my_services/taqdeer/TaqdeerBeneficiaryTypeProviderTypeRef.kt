/*
 * Captures TaqdeerBeneficiaryType again, for use as the provider binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import org.kodein.di.TypeReference

class TaqdeerBeneficiaryTypeProviderTypeRef : TypeReference<TaqdeerBeneficiaryType>()
