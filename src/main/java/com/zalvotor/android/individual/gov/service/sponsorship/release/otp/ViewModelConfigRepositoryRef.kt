/*
 * Type token for the ConfigurationRepository that the fragment passes into
 * VerificationViewModelFactory.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.repository.ConfigurationRepository
import org.kodein.di.TypeReference

class ViewModelConfigRepositoryRef : TypeReference<ConfigurationRepository>()
