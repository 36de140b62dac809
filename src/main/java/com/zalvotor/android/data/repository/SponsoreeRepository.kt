/*
 * Serves sponsored-person details, the sponsored-person list and sponsorship transfer cases, each
 * backed by its own LocalDataSource. Every method passes getCachedOrNetwork a key, the caller's
 * fetchFromServer flag and a block that calls IndividualRemote and, through doOnSuccess, stores a
 * successful result under that same key.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

/**
 * Each kind of data has its own injected cache, so the list, the per-person details and the
 * filtered transfer cases are stored apart.
 */
class SponsoreeRepository(
  private val remote: IndividualRemote,
  private val sponsoredPersonsCache: LocalDataSource<List<PersonSummary>>,
  private val transferCasesCache: LocalDataSource<List<SponsorshipTransferCaseSummary>>,
  // Keyed by the sponsored person id
  private val sponsoredPersonCache: LocalDataSource<PersonDetails>
) {

  suspend fun getSponsoredPerson(
    sponsoredPersonId: String,
    fetchFromServer: Boolean
  ): Outcome<PersonDetails> {
    // The same sponsoredPersonId keys both the lookup and the store, so each person's details are
    // cached separately.
    return sponsoredPersonCache.getCachedOrNetwork(sponsoredPersonId, fetchFromServer) {
      remote.getSponsoredPerson(sponsoredPersonId)
        .doOnSuccess { sponsoredPerson ->
          sponsoredPersonCache.store(sponsoredPersonId, sponsoredPerson)
        }
    }
  }

  suspend fun getSponsoredPersons(fetchFromServer: Boolean): Outcome<List<PersonSummary>> {
    // The list is stored under the cache's default key
    return sponsoredPersonsCache.getCachedOrNetwork(fetchFromServer = fetchFromServer) {
      remote.getSponsoredPersons().doOnSuccess { sponsoredPersons ->
        sponsoredPersonsCache.store(data = sponsoredPersons)
      }
    }
  }

  suspend fun getTransferCases(
    filter: String,
    fetchFromServer: Boolean
  ): Outcome<List<SponsorshipTransferCaseSummary>> {
    // The filter string is both the cache key and the remote query, so each distinct filter keeps
    // its own list of transfer cases.
    return transferCasesCache.getCachedOrNetwork(filter, fetchFromServer) {
      remote.getSponsorshipTransferCases(filter).doOnSuccess { transferCases ->
        transferCasesCache.store(filter, transferCases)
      }
    }
  }
}
