/*
 * Captures ConfigurationRepository under its own class, used when reading the allowed file types
 * for minor passport files.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.ConfigurationRepository

import org.kodein.di.TypeReference

internal class MinorFileTypeConfigType : TypeReference<ConfigurationRepository>()
