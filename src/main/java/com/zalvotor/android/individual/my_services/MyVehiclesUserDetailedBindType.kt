/*
 * Kodein type key for AsyncUseCase<Boolean, UserDetailed>, matching
 * MyVehiclesRefreshAsyncUserDetailedType's type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesUserDetailedBindType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
