/*
 * Gives Kodein a TypeReference subclass for retrieving SponsoreeRepository instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.SponsoreeRepository
import org.kodein.di.TypeReference

class SponsoreeRepositoryRef : TypeReference<SponsoreeRepository>()
