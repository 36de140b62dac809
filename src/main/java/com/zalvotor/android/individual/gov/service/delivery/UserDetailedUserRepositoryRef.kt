/*
 * Kodein type token for UserRepository, resolved by GetUserDetailedProvider.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class UserDetailedUserRepositoryRef : TypeReference<UserRepository>()
