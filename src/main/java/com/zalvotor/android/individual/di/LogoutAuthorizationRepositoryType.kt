/*
 * Type token that keys the AuthorizationRepository lookup for the Logout binding.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class LogoutAuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
