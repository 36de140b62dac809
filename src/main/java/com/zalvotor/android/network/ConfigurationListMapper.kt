/*
 * Turns a configuration list response into a map from configuration key to string value, wrapped
 * as a successful outcome; the headers go unused.
 */
package com.zalvotor.android.network

import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.network.model.ConfigurationListResponse
import com.zenrenex.network.model.toDomain
import okhttp3.Headers

class ConfigurationListMapper
	: EvdaraConfigurationResponseMapper<ConfigurationListResponse, Map<ConfigurationKey, String>>() {

	override suspend fun createWith(
		response: ConfigurationListResponse,
		headers: Headers
	) = Outcome.success(response.toDomain())
}
