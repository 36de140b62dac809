/*
 * Runs the given suspending function on an empty string and returns its result.
 */
package com.zalvotor.android.network

private suspend fun emptyStringInvoke(invoke: suspend (String) -> Any): Any =
    invoke("")
