/*
 * Type token for an AsyncUseCase from Boolean to UserDetailed, with no wildcard emitted on
 * UserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class DrivingLicenseUserDetailedUseCaseTypeRef :
    TypeReference<AsyncUseCase<Boolean, @JvmSuppressWildcards UserDetailed>>()
