/*
 * Fetches an account's configuration values, keyed by ConfigurationKey, as an asynchronous use
 * case backed by AccountConfigurationRepository; run takes a ClientSession and hands back the
 * repository's Outcome.
 */
package com.zenrenex.common.configuration

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.repository.AccountConfigurationRepository

/**
 * Use case class for fetching account configurations.
 */
class GetAccountConfigurations constructor(
   private val configurationRepository: AccountConfigurationRepository
) : AsyncUseCase<ClientSession, Map<ConfigurationKey, String>>() {

    override suspend fun run(input: ClientSession): Outcome<Map<ConfigurationKey, String>> {
        // Only the session's refresh token is passed to the repository; the value returned is
        // whatever doOnSuccess gives back for the repository's Outcome.
        return configurationRepository.getAccountConfigurations(input.refreshToken)
            .doOnSuccess { Outcome.success(it) }
    }

}
