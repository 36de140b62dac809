/*
 * Type token that keys the Remote lookup for the configuration repository binding.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.Remote
import org.kodein.di.TypeReference

class ConfigurationRepositoryRemoteType : TypeReference<Remote>()
