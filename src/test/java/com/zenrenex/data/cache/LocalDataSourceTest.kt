/*
 * Plain JVM tests of LocalDataSource. They cover expiry once the validity passes, keyed entries
 * kept apart from the one unkeyed entry, remove and clear, and getCachedOrNetwork, with a counter
 * showing when the network lambda runs.
 */
package com.zenrenex.data.cache

import com.zenrenex.data.model.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rule: a cached entry is served until its validity passes; the network is asked when told to or when nothing valid is cached. */
class LocalDataSourceTest {

    @Test
    fun entryIsServedUntilItsValidityPasses() {
        // The test sleeps twice the validity value, in milliseconds, before expecting the entry to
        // be gone.
        val cache = LocalDataSource<String>(validity = 200)
        cache.storeSync("k", "fresh")
        assertEquals("fresh", cache.get("k"))
        Thread.sleep(400)
        assertNull(cache.get("k"))
    }

    @Test
    fun keyedEntriesAndTheUnkeyedOneAreKeptApart() {
        val cache = LocalDataSource<String>()
        cache.storeSync("a", "for a")
        // A null key stores the unkeyed entry that get() without a key returns.
        cache.storeSync(null, "unkeyed")
        assertEquals("for a", cache.get("a"))
        assertEquals("unkeyed", cache.get())
        assertNull(cache.get("b"))

        // remove drops only its key's entry, while clear also drops the unkeyed one.
        cache.remove("a")
        assertNull(cache.get("a"))
        assertEquals("unkeyed", cache.get())
        cache.clear()
        assertNull(cache.get())
    }

    @Test
    fun networkIsAskedWhenToldToOrWhenNothingIsCached() = runBlocking {
        val cache = LocalDataSource<String>()
        var calls = 0
        val network: suspend () -> Outcome<String> = { calls++; Outcome.success("from server") }

        assertEquals("from server", (cache.getCachedOrNetwork("k", network = network) as Outcome.Success<String>).data)
        // getCachedOrNetwork returns the fetched value without storing it.
        assertNull("the caller stores what it fetched", cache.get("k"))

        cache.store("k", "cached")
        assertEquals("cached", (cache.getCachedOrNetwork("k", network = network) as Outcome.Success<String>).data)
        // Still 1: the valid cached entry was served without calling the network.
        assertEquals(1, calls)
        // fetchFromServer goes to the network even though a valid entry is cached.
        assertEquals("from server", (cache.getCachedOrNetwork("k", fetchFromServer = true, network = network) as Outcome.Success<String>).data)
        assertEquals(2, calls)
    }
}
