/*
 * Captures AsyncUseCase<Boolean, UserDetailed> with both type arguments, so Kodein can tell it
 * apart from other use cases.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedBooleanUseCaseTypeRef: TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
