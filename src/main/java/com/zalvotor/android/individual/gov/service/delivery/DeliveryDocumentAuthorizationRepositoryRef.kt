/*
 * Kodein type token for AuthorizationRepository that GetDeliveryDocumentByIdProvider passes to TT
 * to fetch the repository for GetDeliveryDocumentById.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class DeliveryDocumentAuthorizationRepositoryRef :
    TypeReference<AuthorizationRepository>()
