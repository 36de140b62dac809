/*
 * Kodein type token for TravelPermitIssuedViewModel; TravelPermitProviderType names the same type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.travel_permits.issue.success.TravelPermitIssuedViewModel
import org.kodein.di.TypeReference

class TravelPermitBindType : TypeReference<TravelPermitIssuedViewModel>()
