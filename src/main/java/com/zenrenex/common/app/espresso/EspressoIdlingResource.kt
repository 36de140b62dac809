/*
 * Global counting idling resource named GLOBAL; Espresso tests that register it wait while
 * increments outnumber decrements.
 */
package com.zenrenex.common.app.espresso

import androidx.test.espresso.IdlingResource

object EspressoIdlingResource {
    private val countingIdlingResource = SimpleCountingIdlingResource("GLOBAL")

    fun decrement() = countingIdlingResource.decrement()

    fun increment() = countingIdlingResource.increment()
    val idlingResource: IdlingResource
        get() = countingIdlingResource
}
