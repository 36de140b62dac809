/*
 * Kodein type key for UserRepository, resolved when GetUserDetailed is built.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class RentalContractsUserRepositoryType : TypeReference<UserRepository>()
