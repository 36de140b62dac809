/*
 * Type token that lets Kodein bind a SponsoreeRepository by its exact type.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.repository.SponsoreeRepository
import org.kodein.di.TypeReference

class SponsoreeRepositoryBindType : TypeReference<SponsoreeRepository>()
