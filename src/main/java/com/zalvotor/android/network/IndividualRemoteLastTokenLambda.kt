/*
 * Wraps the last token extracted from a location string in a success outcome.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.extractLastToken

suspend fun createLastTokenContinuation(location: String, index: Int): Outcome.Success<String> {
    val lastToken = location.extractLastToken()
    return Outcome.success(lastToken)
}
