/*
 * Turns an error response into a success carrying the configuration map supplied at construction,
 * so the result is the same map whatever body and status code are given.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse

private class ConstantConfigSuccess(
    private val configs: Map<ConfigurationKey, String>
) {
    fun mapResponse(
        responseUnit: ErrorListResponse,
        statusCode: Int
    ): Outcome.Success<Map<ConfigurationKey, String>> {
        return Outcome.success(configs)
    }
}
