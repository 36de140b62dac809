/*
 * Captures TaqdeerBeneficiaryType as a Kodein TypeReference for use as its bind key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import org.kodein.di.TypeReference

class TaqdeerBeneficiaryTypeBindTypeRef : TypeReference<TaqdeerBeneficiaryType>()
