/*
 * Captures ConfigurationRepository under its own class, used when reading the size limit for minor
 * passport files.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.ConfigurationRepository

import org.kodein.di.TypeReference

internal class MinorFileSizeConfigType : TypeReference<ConfigurationRepository>()
