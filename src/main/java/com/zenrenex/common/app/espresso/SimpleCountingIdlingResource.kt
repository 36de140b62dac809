/*
 * Implements Espresso's IdlingResource with an atomic counter. The resource is idle at zero, and
 * the decrement that brings the count back to zero notifies the registered callback.
 */
package com.zenrenex.common.app.espresso

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicInteger

class SimpleCountingIdlingResource(private val resourceName: String) : IdlingResource {
    override fun getName(): String = resourceName

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    private var callback: IdlingResource.ResourceCallback? = null


    private val counter = AtomicInteger(0)
    override fun isIdleNow(): Boolean {
        return (counter.get() == 0)
    }

    fun increment(): Int {
        return counter.getAndIncrement()
    }

    fun decrement() {
        val c = counter.decrementAndGet()
        if (0 == c) {
            callback?.onTransitionToIdle()
        }
        // This check runs after the callback, so an extra decrement moves the counter from 0 to -1
        // and leaves it negative before throwing.
        if (c < 0) {
            throw IllegalArgumentException("Counter has been corrupted!")
        }
    }

}
