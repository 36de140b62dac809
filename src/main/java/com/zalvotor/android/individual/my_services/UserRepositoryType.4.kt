package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

/**
 * Key for the UserRepository that is passed into the user Dashboard.
 */
class UserRepositoryType : TypeReference<UserRepository>()
