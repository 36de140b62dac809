/*
 * Runtime type token for the AuthorizationRepository that DownloadVisaPdfFactory requests from
 * Kodein.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.AuthorizationRepository

import org.kodein.di.TypeReference

class DownloadVisaPdfFactoryAuthorizationRepositoryType : TypeReference<AuthorizationRepository>() {}
