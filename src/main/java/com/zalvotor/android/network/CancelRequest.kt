/*
 * Always returns a successful Outcome carrying Unit, with no other work.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome

class CancelRequest {

    suspend operator fun invoke(): Outcome.Success<Unit> {
        return Outcome.success(Unit)
    }
}
