/*
 * Type token through which GetSponsoredPersonDetailsFactory asks Kodein for its
 * AuthorizationRepository.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.AuthorizationRepository

import org.kodein.di.TypeReference

class GetSponsoredPersonDetailsFactoryAuthorizationRepositoryType :
		TypeReference<AuthorizationRepository>() {}
