/*
 * Reads family data through two LocalDataSource caches, one for the whole family and one for
 * single members keyed by id, each given a remote fetch from IndividualRemote that writes a
 * successful result back into its cache.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.doOnSuccess

class FamilyRepository(
    private val individualRemote: IndividualRemote,
    private val familyMembersCache: LocalDataSource<Family>,
    private val familyMemberCache: LocalDataSource<PersonDetails>
) {

    suspend fun getFamilyMember(familyMemberId: String, fetchFromServer: Boolean) =
        familyMemberCache.getCachedOrNetwork(familyMemberId, fetchFromServer) {
            // The result is stored under the same familyMemberId that was passed to
            // getCachedOrNetwork, so both calls refer to one cache entry.
            individualRemote.getFamilyMember(familyMemberId).doOnSuccess { familyMember ->
                familyMemberCache.store(familyMemberId, familyMember)
            }
        }

    suspend fun getFamilyMembers(fetchFromServer: Boolean) =
        familyMembersCache.getCachedOrNetwork(fetchFromServer = fetchFromServer) {
            individualRemote.getFamily().doOnSuccess { family ->
                familyMembersCache.store(data = family)
            }
        }

}
