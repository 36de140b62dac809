/*
 * Counts from the current epoch second up to a given expiry second, then flags expiry and notifies
 * listeners on the main dispatcher. start launches the count on GlobalScope and keeps its context
 * so stop can cancel it, while running blocks a second concurrent count.
 */
package com.zenrenex.common.token

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TokenExpiryTimer {

    // NOTE: this is a coroutine-based timer

    private var running: Boolean = false

    private var expired: Boolean = false

    private var elapsedSeconds: Long = 0

    private var timerContext: CoroutineContext? = null

    private val timerScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // NOTE: supports multiple listeners
    private var expiryListeners: MutableList<ExpiryListener?> = mutableListOf()

    fun hasExpired(): Boolean {
        return expired
    }

    fun registerListener(expiryListener: ExpiryListener) {
        expiryListeners.add(expiryListener)
    }

    fun start(expiryTime: Long) {
        if (!running) {

            expired = false

            GlobalScope.launch {

                timerContext = coroutineContext

                // Starts from wall-clock epoch seconds, so expiryTime must be an epoch second; if
                // it has already passed, the loop is skipped and expiry fires at once.
                elapsedSeconds = System.currentTimeMillis() / 1000

                // NOTE: while the expiry (in seconds) hasn't been reached, keep incrementing each second
                while (elapsedSeconds < expiryTime) {

                    // Advances one per delay rather than rereading the clock; an expiry 100
                    // seconds ahead takes about 100 loops.
                    elapsedSeconds++

                    delay(1000)
                }

                expired = true

                running = false

                // Listeners run through timerScope on the main dispatcher, not on the counting
                // coroutine.
                timerScope.launch {

                    expiryListeners.forEach {
                        it?.onTokenExpired()
                    }
                }
            }

            running = true
        }
    }

    fun stop() {
        expired = false
        running = false
        // Cancels the saved job at its next delay, so no listener is called; the context stays
        // null until the coroutine has begun.
        timerContext?.cancel()
    }

    fun unregisterListener(expiryListener: ExpiryListener) {
        expiryListeners.remove(expiryListener)
    }
}
