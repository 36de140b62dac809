package com.zenrenex.common.presentation

import com.zenrenex.common.app.espresso.EspressoIdlingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Keeps the Espresso idling resource busy until the coroutine completes.
fun <T> CoroutineScope.idlingAsync(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> T): Deferred<T> {
    // Incremented before the coroutine starts, so the resource is busy even if it finishes at
    // once.
    EspressoIdlingResource.increment()
    val deferred = async(coroutineContext, start, block)
    // Runs on completion, failure or cancellation, so each increment gets one decrement.
    deferred.invokeOnCompletion { EspressoIdlingResource.decrement() }
    return deferred
}

// Keeps the Espresso idling resource busy until the job completes.
fun CoroutineScope.launchIdling(start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job {
    // Same increment-then-decrement pairing as idlingAsync.
    EspressoIdlingResource.increment()
    val job = launch(coroutineContext, start, block)
    job.invokeOnCompletion { EspressoIdlingResource.decrement() }
    return job
}
