package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Keeps the Boolean input type, separating it from other UserDetailed use cases.
 */
class UserDetailedUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
