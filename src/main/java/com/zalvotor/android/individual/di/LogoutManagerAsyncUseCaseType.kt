/*
 * Type token that keeps both Unit type arguments of AsyncUseCase for Kodein.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class LogoutManagerAsyncUseCaseType : TypeReference<AsyncUseCase<Unit, Unit>>()
