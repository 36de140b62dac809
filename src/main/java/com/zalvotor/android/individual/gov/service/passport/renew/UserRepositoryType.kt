/*
 * Type token for UserRepository, resolved by GetUserDetailedProvider.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class UserRepositoryType : TypeReference<UserRepository>()
