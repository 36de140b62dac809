/*
 * Kodein type token for UserRepository, used when building GetUserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class GetUserDetailedUserRepositoryType : TypeReference<UserRepository>()
