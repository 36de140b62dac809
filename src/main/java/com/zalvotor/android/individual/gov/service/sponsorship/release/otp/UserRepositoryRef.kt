/*
 * Type token for the UserRepository that UserDetailedFactory passes into GetUserDetailed.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

class UserRepositoryRef : TypeReference<UserRepository>()
