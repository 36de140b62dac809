/*
 * Type token giving AsyncUseCase<Boolean, UserDetailed> as the created type of the user-details
 * refresh provider.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshUserDetailedUseCaseRef :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
