/*
 * Captures the sector-visit view model type; TT keys on it, matching
 * SectorVisitAuthorizationCreatedViewModelType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedViewModel
import org.kodein.di.TypeReference

class SectorVisitAuthorizationCreatedProviderType : TypeReference<SectorVisitAuthorizationCreatedViewModel>()
