/*
 * Type reference to the sector-visit view model, giving the same Kodein key as the ProviderType
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedViewModel
import org.kodein.di.TypeReference

class SectorVisitAuthorizationCreatedViewModelType :
    TypeReference<SectorVisitAuthorizationCreatedViewModel>()
