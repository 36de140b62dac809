/*
 * Kodein type key for AsyncUseCase<Boolean, UserDetailed>, resolved by the rental contracts list
 * factory.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RentalContractsUserDetailedUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
