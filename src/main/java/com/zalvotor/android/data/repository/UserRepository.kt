/*
 * Wraps the remote user endpoints with one local cache per result type, passing each read through
 * the cache's getCachedOrNetwork with a lambda that makes the remote call. Only successful remote
 * results are written back to the matching cache. Loading the detailed user also fills the
 * basic-user cache, which no method here reads.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess

class UserRepository(
    private val remote: IndividualRemote,
    private val basicUserCache: LocalDataSource<UserBasic>,
    private val detailedUserCache: LocalDataSource<UserDetailed>,
    private val dashboardCache: LocalDataSource<Dashboard>,
    private val authorizersCache: LocalDataSource<List<AuthorizerItem>>
) {

    // Serves the cached value, or loads it remotely and stores a successful result in this cache.
    private suspend fun <Type> LocalDataSource<Type>.loadCachedOrRemote(
        fetchFromServer: Boolean, orRemote: suspend () -> Outcome<Type>
    ): Outcome<Type> = getCachedOrNetwork(fetchFromServer = fetchFromServer) {
        // A failed Outcome skips the store, so an error never replaces the cached value.
        orRemote().doOnSuccess { store(data = it) }
    }

    suspend fun getAuthorizedUsers(fetchFromServer: Boolean): Outcome<List<AuthorizerItem>> =
        authorizersCache.getCachedOrNetwork(fetchFromServer = fetchFromServer) {
            // Unlike the shared helper, this stores only non-empty lists, so an empty server reply
            // leaves the previous cached list in place.
            remote.getAuthorizers().doOnSuccess { authorizers ->
                if (authorizers.isNotEmpty()) {
                    authorizersCache.store(data = authorizers)
                }
            }
        }

    suspend fun getDashboard(): Outcome<Dashboard> =
        dashboardCache.loadCachedOrRemote(false) {
            remote.getDashboard()
        }

    suspend fun getUserDetailed(fetchFromServer: Boolean): Outcome<UserDetailed> =
        detailedUserCache.loadCachedOrRemote(fetchFromServer) {
            // The nested basic user is cached only when it is non-null; otherwise the basic-user
            // cache keeps its earlier value.
            remote.getUserDetailed().doOnSuccess { userDetailed ->
                userDetailed.userBasic?.let { basicUserCache.store(data = it) }
            }
        }
}
