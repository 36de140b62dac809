/*
 * Captures AsyncUseCase<Boolean, UserDetailed> as a Kodein type key, keeping its generic arguments
 * at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class MyPassportAsyncBooleanUserDetailedType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
