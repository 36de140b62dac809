/*
 * A second ConfigurationRepository TypeReference, used by FilePickerViewModelProvider to resolve
 * the allowed file types.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.repository.ConfigurationRepository
import org.kodein.di.TypeReference

class ConfigurationRepositoryInstanceTypeRef2 : TypeReference<ConfigurationRepository>()
