package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

/**
 * Subclass keeps the generic type for resolving the UserRepository binding.
 */
class UserRepositoryType : TypeReference<UserRepository>()
