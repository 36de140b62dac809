package com.zalvotor.android.network

/**
 * Performs an action (which is already in scope) on the [location] param.
 */
class LocationActionCall(private val action: suspend (String) -> Any?) {
    /**
     * Passes location straight to action and returns whatever it yields.
     */
    suspend fun create(location: String, attempt: Int): Any? {
        return action(location)
    }
}
