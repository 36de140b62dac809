/*
 * Chainable Outcome helpers for success or failure side effects, data mapping, merging two
 * outcomes and error recovery; each returns an Outcome.
 */
@file:JvmName("OutcomeKt")

package com.zenrenex.data.model

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive

suspend inline fun <T> Outcome<T>.doOnSuccess(onSuccess: suspend (data: T) -> Unit): Outcome<T> {
    // The callback is skipped once the calling coroutine is cancelled, but the outcome is still
    // returned.
    if(this is Outcome.Success && coroutineContext.isActive) {
        onSuccess(data)
    }
    return this
}

inline fun <T> Outcome<T>.doOnError(onError: () -> Unit): Outcome<T> {
    // isSuccess is true for Empty, so only Error triggers onError.
    if(!this.isSuccess()){
        onError()
    }

    return this
}

inline suspend fun <T, R> Outcome<T>.map(mapper: suspend (data: T) -> R): Outcome<R>{
    return when(this){
        is Outcome.Success -> Outcome.success(mapper(this.data))
        is Outcome.Error -> Outcome.error(errorMessage()!!)
        is Outcome.Empty -> Outcome.empty()
    }
}

// An empty first or second outcome is passed to the merger as null.
suspend fun <F,S,R> Outcome<F>.merge(lazy: suspend () -> Outcome<S>, merger: (F?,S?) -> R): Outcome<R>{
    // A first-outcome error short-circuits, so lazy is never called.
    if(this is Outcome.Error){
        return Outcome.error(errorMessage()!!)
    }

    val firstData: F? = (this as? Outcome.Success)?.data

    return when(val it = lazy()){
        is Outcome.Empty -> if(this is Outcome.Success) Outcome.success( merger.invoke(this.data, null) ) else Outcome.empty()
        is Outcome.Success -> Outcome.success(merger.invoke(firstData, it.data))
        is Outcome.Error -> Outcome.error(it.errorMessage()!!)
    }
}


suspend fun <T> Outcome<T>.onErrorResume(onError: suspend (outcome: Outcome.Error<T>) -> Outcome<T>): Outcome<T>{
    if(this.isSuccess()) return this
    return onError(this as Outcome.Error)
}
