/*
 * Type token for ConfigurationRepository, which PassportFilePickerViewModelProvider uses to read
 * the allowed passport file types.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.repository.ConfigurationRepository
import org.kodein.di.TypeReference

class ConfigurationRepositoryFileTypeType : TypeReference<ConfigurationRepository>()
