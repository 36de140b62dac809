/*
 * Type key for the UserRepository that GetUserDetailedProvider looks up from Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class DeliveryRequestsUserRepositoryTypeRef : TypeReference<UserRepository>()
