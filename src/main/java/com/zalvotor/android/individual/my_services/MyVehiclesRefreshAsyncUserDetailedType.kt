/*
 * Kodein type key for AsyncUseCase<Boolean, UserDetailed>, the same type
 * MyPassportAsyncBooleanUserDetailedType names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesRefreshAsyncUserDetailedType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
