/*
 * Keeps values in memory with an expiry, either under string ids or in one unkeyed slot chosen by
 * a null id. Reads return null for missing or expired wrappers, and in that case
 * getCachedOrNetwork falls back to the supplied network call.
 */
package com.zenrenex.data.cache

import com.zenrenex.data.model.Outcome
import com.zenrenex.data.cache.model.CacheWrapper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class LocalDataSource<T>(
    private val validity: Long = FIVE_MINUTE_VALIDITY,
) {

    private val entries = mutableMapOf<String, CacheWrapper<T>?>()
    private var unkeyedEntry: CacheWrapper<T>? = null

    /**
     * Expired wrappers stay stored and are only hidden from reads until they are overwritten,
     * removed or cleared.
     */
    private fun CacheWrapper<T>?.unwrapIfValid(): T? = if (this == null || hasExpired) null else getUnwrapped()

    fun clear() {
        entries.clear()
        unkeyedEntry = null
    }

    fun get(id: String? = null): T? {
        return if (id != null) entries[id].unwrapIfValid() else unkeyedEntry.unwrapIfValid()
    }

    fun remove(id: String?) {
        if (id != null) entries.remove(id) else unkeyedEntry = null
    }

    // Skips storing when the calling coroutine is no longer active
    suspend fun store(id: String? = null, data: T) {
        if (coroutineContext.isActive) storeSync(id, data)
    }

    fun storeSync(id: String? = null, item: T) {
        if (id != null) entries[id] = CacheWrapper(item, validity) else unkeyedEntry = CacheWrapper(item, validity)
    }

    /**
     * The network outcome isn't written back here, so callers must store it to fill the cache.
     */
    suspend fun getCachedOrNetwork(
        id: String? = null,
        fetchFromServer: Boolean = false,
        network: suspend () -> Outcome<T>
    ): Outcome<T> {
        val cached = get(id)

        return if (fetchFromServer || cached == null) {
            network.invoke()
        } else {
            Outcome.success(cached)
        }
    }
}
