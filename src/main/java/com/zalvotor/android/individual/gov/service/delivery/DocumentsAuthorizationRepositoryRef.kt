/*
 * Kodein type token for AuthorizationRepository that GetDocumentsAvailableForDeliveryProvider
 * resolves when it builds GetDocumentsAvailableForDelivery.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class DocumentsAuthorizationRepositoryRef :
    TypeReference<AuthorizationRepository>()
