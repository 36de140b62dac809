/*
 * Names the same SponsoreeRepository type as SponsoreeRepositoryBindType; only the token class
 * differs.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.repository.SponsoreeRepository
import org.kodein.di.TypeReference

class SponsoreeRepositoryProviderType : TypeReference<SponsoreeRepository>()
