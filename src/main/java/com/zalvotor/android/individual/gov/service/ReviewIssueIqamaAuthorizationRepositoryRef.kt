/*
 * Captures the AuthorizationRepository type in full so that Kodein can look up its binding by
 * type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaAuthorizationRepositoryRef :
    TypeReference<AuthorizationRepository>()
