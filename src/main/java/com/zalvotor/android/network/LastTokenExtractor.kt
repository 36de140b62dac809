package com.zalvotor.android.network

import com.zenrenex.data.model.Outcome
import com.zenrenex.network.extractLastToken

object MilitaryFactories {

    class LastTokenExtractor {
        /**
         * statusCode is ignored; the result is always a success, whatever the location holds.
         */
        suspend fun create(location: String, statusCode: Int): Outcome.Success<String> {
            // Extract the last token of the location using the extension function
            val token = location.extractLastToken()
            return Outcome.success(token)
        }
    }

}
