/*
 * Captures AsyncUseCase<Boolean, UserDetailed> as a Kodein key, keeping both type arguments
 * despite JVM erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PersonalInfoRefreshUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
