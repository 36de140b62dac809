/*
 * Produces a success outcome holding Unit, so it never reports an error or an empty result.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

internal suspend fun successUnit(): Outcome<Unit> =
    Outcome.success(Unit)
