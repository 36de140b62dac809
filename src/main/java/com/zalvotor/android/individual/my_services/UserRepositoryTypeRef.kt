/*
 * Type token that captures UserRepository for resolving it from Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class UserRepositoryTypeRef: TypeReference<UserRepository>()
