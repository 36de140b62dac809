/*
 * Kodein key for AsyncUseCase<Boolean, UserDetailed>, the same captured type as
 * UserDetailedBooleanUseCaseTypeRef.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshUserDetailedBooleanUseCaseTypeRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
