/*
 * Kodein type key for UserRepository, resolved by MyVehiclesGetUserDetailedBinding.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class MyVehiclesGetUserDetailedRepositoryType : TypeReference<UserRepository>()
