/*
 * Captures UserRepository as a Kodein type key, which GetUserDetailedProvider resolves through.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class UserRepositoryTypeRef : TypeReference<UserRepository>()
