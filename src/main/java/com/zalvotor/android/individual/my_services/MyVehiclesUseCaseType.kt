/*
 * Captures AsyncUseCase<Boolean, UserDetailed> with its type arguments intact;
 * MyVehiclesViewModelFactory resolves through it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyVehiclesUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
