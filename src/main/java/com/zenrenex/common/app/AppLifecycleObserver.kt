/*
 * Tracks foreground and background transitions through lifecycle callbacks. A pause stops the
 * token expiry timer, sets both flags and records the time, and a resume clears both flags.
 * Callers poll the flags and may clear leftForeground early with resetForegroundFlag.
 */
package com.zenrenex.common.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenrenex.common.token.TokenExpiryTimer

class AppLifecycleObserver(private val timer: TokenExpiryTimer): LifecycleObserver {

    private var leftForeground = false
    private var wentToBackground = false
    var securedViewing = false
    private var backgroundTimestamp = 0L

    // True once the app has stayed in the background for at least five minutes
    fun checkTime(): Boolean{
        // A resume clears wentToBackground, so this holds only while the app is still paused; the
        // limit is 300000 ms.
        return wentToBackground && System.currentTimeMillis() - backgroundTimestamp >= 5 * 60 * 1000
    }

    fun hasLeftForeground() = leftForeground

    fun resetForegroundFlag(){
        leftForeground = false
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onEnterBackground() {
        timer.stop()
        leftForeground = true
        wentToBackground = true
        backgroundTimestamp = System.currentTimeMillis()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onEnterForeground() {
        wentToBackground = false
        leftForeground = false
    }
}
