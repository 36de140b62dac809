/*
 * Returns Outcome.success(Unit) whatever id and code are passed in.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class UnitSuccessSupplier {
    @Suppress("UNUSED_PARAMETER")
    suspend fun bind(
        ignoredId: String,
        code: Int,
    ): Outcome.Success<Unit> =
        Outcome.success(Unit)
}
