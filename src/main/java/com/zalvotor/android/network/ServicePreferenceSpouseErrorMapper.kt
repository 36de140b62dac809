/*
 * Decides whether a failed spouse service preference call means an empty list or an error, based
 * on its status code.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ErrorListResponse
import com.zenrenex.network.model.toDomain

object ServicePreferenceSpouseErrorMapper :
    Function2<ErrorListResponse, Int, Outcome<List<ServicePreferenceSpouse>>> {
    override fun invoke(errorResponse: ErrorListResponse, statusCode: Int): Outcome<List<ServicePreferenceSpouse>> {
        // For example, a 409 returns empty, while a 403 reaches the else branch and becomes an
        // error with the mapped error list.
        return if (statusCode == 404 || statusCode == 501 || statusCode == 409) {
            Outcome.empty()
        } else {
            Outcome.error(errorResponse.toDomain(statusCode))
        }
    }
}
