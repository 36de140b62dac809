/*
 * Fetches the shared configuration values, keyed by ConfigurationKey, from
 * CommonConfigurationRepository as an asynchronous use case that takes no input.
 */
package com.zenrenex.common.configuration

import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.repository.CommonConfigurationRepository

/**
 * Use case class for fetching configurations.
 */
class GetConfigurations constructor(
   private val configurationRepository: CommonConfigurationRepository
) : AsyncUseCase<Unit, Map<ConfigurationKey, String>>() {

    override suspend fun run(input: Unit): Outcome<Map<ConfigurationKey, String>> {
        // No session or token is needed here; the value returned is whatever doOnSuccess gives
        // back for the repository's Outcome.
        return configurationRepository.getConfigurations()
            .doOnSuccess { Outcome.success(it) }
    }

}
