/*
 * Builds a string cache key from a lookup request and hands getCachedOrNetwork a remote fetch that
 * stores a successful result under that key.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.LookupFilter
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class MiscRepository(
    private val individualRemote: IndividualRemote,
    private val lookupCache: LocalDataSource<List<Lookup>>
) {

    suspend fun getLookups(
        lookupFilter: LookupFilter,
        params: String?,
        altParams: String?,
        lookupName: String?
    ): Outcome<List<Lookup>> {

        // If params is null, altParams is used instead. With a filter named CITY, null params and
        // altParams "7", the key is CITY7. If both are null, String.plus appends the text "null".
        val idToFetch = if (params != null) lookupFilter.name + params else lookupFilter.name + altParams
        // A null lookupName adds nothing, while lookupName "A" turns CITY7 into CITY7A.
        val idToFetchFull = idToFetch + (lookupName ?: "")

        // No fetchFromServer argument is passed, so its default applies.
        return lookupCache.getCachedOrNetwork(idToFetchFull) {
            individualRemote.getLookups(lookupFilter, params, altParams, lookupName)
                .doOnSuccess { lookupCache.store(idToFetchFull, it) }
        }
    }

}
