/*
 * Kodein type token identifying AuthorizationRepository for the review session lookup.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

internal class ReviewSessionAuthorizationRepositoryTypeRef : TypeReference<AuthorizationRepository>()
