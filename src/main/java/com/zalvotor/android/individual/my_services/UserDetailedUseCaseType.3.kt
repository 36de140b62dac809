package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing keeps the generic arguments at runtime, so Kodein can key bindings on them.
 */
class UserDetailedUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
