/*
 * Captures SponsoreeRepository as a runtime type token for a Kodein binding.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository

import org.kodein.di.TypeReference

class SponsoreeRepositoryBindType : TypeReference<SponsoreeRepository>() {}
