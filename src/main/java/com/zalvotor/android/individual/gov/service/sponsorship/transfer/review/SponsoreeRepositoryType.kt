/*
 * Kodein type token for the SponsoreeRepository that GetTransferCasesBinding resolves.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.repository.SponsoreeRepository
import org.kodein.di.TypeReference

class SponsoreeRepositoryType : TypeReference<SponsoreeRepository>()
