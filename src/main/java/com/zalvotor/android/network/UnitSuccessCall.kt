/*
 * Always returns a success Outcome holding Unit and ignores its argument.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal object UnitSuccessCall {
    suspend fun call(unused: String) = Outcome.success(Unit)
}
