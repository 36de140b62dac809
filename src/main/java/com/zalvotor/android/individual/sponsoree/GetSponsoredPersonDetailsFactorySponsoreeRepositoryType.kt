/*
 * Type token through which GetSponsoredPersonDetailsFactory asks Kodein for its
 * SponsoreeRepository.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository

import org.kodein.di.TypeReference

class GetSponsoredPersonDetailsFactorySponsoreeRepositoryType :
		TypeReference<SponsoreeRepository>() {}
