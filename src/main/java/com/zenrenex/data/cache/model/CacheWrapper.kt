package com.zenrenex.data.cache.model

/**
 * One cached item with the time it was stored; it expires once validity milliseconds have passed
 * since then.
 */
class CacheWrapper<T>(
    private val item: T,
    private val validity: Long
) {
    private val storedAt: Long = System.currentTimeMillis()

    val hasExpired: Boolean
        get() = System.currentTimeMillis() - storedAt > validity

    fun getUnwrapped(): T = item
}
