package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve UserRepository by its type.
 */
internal class UserRepositoryType : TypeReference<UserRepository>()
