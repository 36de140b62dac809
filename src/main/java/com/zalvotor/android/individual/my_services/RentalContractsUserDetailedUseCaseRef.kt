/*
 * Captures AsyncUseCase<Boolean, UserDetailed> with both type arguments so Kodein can match it
 * exactly.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class RentalContractsUserDetailedUseCaseRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
