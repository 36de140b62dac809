/*
 * Captures SponsoreeRepository as a runtime type token for Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository

import org.kodein.di.TypeReference

class SponsoreeRepositoryProviderType : TypeReference<SponsoreeRepository>() {}
