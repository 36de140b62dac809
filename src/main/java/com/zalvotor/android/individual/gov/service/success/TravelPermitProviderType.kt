/*
 * Kodein type token for TravelPermitIssuedViewModel, the same type that TravelPermitBindType
 * names.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedViewModel
import org.kodein.di.TypeReference

class TravelPermitProviderType : TypeReference<TravelPermitIssuedViewModel>()
