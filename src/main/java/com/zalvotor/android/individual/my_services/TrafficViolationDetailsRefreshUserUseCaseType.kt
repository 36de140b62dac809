/*
 * Kodein type key for AsyncUseCase<Boolean, UserDetailed>, keeping both generic arguments for
 * lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TrafficViolationDetailsRefreshUserUseCaseType: TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
