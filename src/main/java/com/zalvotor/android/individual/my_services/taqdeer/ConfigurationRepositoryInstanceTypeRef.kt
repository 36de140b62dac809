/*
 * Captures ConfigurationRepository as a TypeReference; FilePickerViewModelProvider uses it to
 * resolve the file size limit.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.repository.ConfigurationRepository
import org.kodein.di.TypeReference

class ConfigurationRepositoryInstanceTypeRef : TypeReference<ConfigurationRepository>()
