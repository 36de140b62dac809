/*
 * Type token for AsyncUseCase<Boolean, UserDetailed>, the key under which the wrapped user-details
 * use case is bound.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class BindUserDetailedUseCaseRef :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
